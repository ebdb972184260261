/*
 * Rewrites each chat event's format string before other listeners see it, replacing placeholders
 * with the sender's name, display name, prefix, suffix, first group and a faction token. On enable
 * it picks one metadata source: TotalPermissions if loaded, otherwise Vault's Chat service,
 * otherwise none. The chosen plugin is kept in hook, and formatMessage branches on its name. Color
 * codes written with '&' are always translated in the format, but in the message only when
 * allow-color is true; otherwise the message's color codes are stripped. The chatdebug command
 * toggles logging of both strings before and after rewriting.
 */
package net.ae97.chatformatter;

import java.util.List;

import net.ae97.totalpermissions.PermissionManager;
import net.ae97.totalpermissions.TotalPermissions;
import net.milkbowl.vault.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatFormatterMain extends JavaPlugin implements Listener {

    private Plugin hook;
    /**
     * Holds the Vault Chat provider, typed as Object; it is set and cast only on the Vault path.
     */
    private Object chat;
    private boolean hasFactions = false;
    private boolean debug = false;

    @Override
    public void onEnable() {
        saveDefaultConfig ();
        debug = getConfig().getBoolean("debug", false);
        PluginManager plMan = Bukkit.getPluginManager();
        Plugin pl = plMan.getPlugin("TotalPermissions");
        if (pl != null) {
            hook = pl;
        } else {
            pl = plMan.getPlugin("Vault");
            if (pl != null) {
                hook = pl;
                RegisteredServiceProvider<Chat> rsp = getServer().getServicesManager().getRegistration(Chat.class);
                if (rsp != null) {
                    this.getLogger().info("Found: " + rsp.getProvider().getName());
                    chat = rsp.getProvider();
                }
                // Vault is loaded but no Chat provider is registered, so the hook is dropped and
                // basic formatting is used instead.
                if (chat == null) {
                    hook = null;
                }
            } else {
                hook = null;
            }
        }
        if (hook != null) {
            this.getLogger().info(hook.getName() + "_" + hook.getDescription().getVersion() + " detected, will use that to hook for support");
        } else {
            getLogger().info("No supported hook found, will only use basic formatting");
        }
        // Checked independently of the permission hook; it only decides what %faction becomes.
        if (Bukkit.getPluginManager().getPlugin("Factions") != null) {
            this.getLogger().info("Factions plugin detected, will hook it for %faction support");
            hasFactions = true;
        }

        plMan.registerEvents(this, this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!command.getName().equals("chatdebug")) {
            return false;
        }

        if (!sender.hasPermission("chatformatter.debug")) {
            sender.sendMessage(ChatColor.RED + command.getPermissionMessage());
            return true;
        }

        // Only the in-memory flag changes; the config is not written, so the next enable reads the
        // config value again.
        debug = !debug;
        sender.sendMessage(ChatColor.YELLOW + "Chat-Formatter's debug has been " + (debug ? "enabled" : "disabled"));
        return true;
    }

    /**
     * LOWEST runs before other priorities, so listeners at higher priorities receive the already
     * rewritten format.
     */
    @EventHandler (priority = EventPriority.LOWEST)
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        if (debug) {
            getLogger().info("[DEBUG] Before: format: " + event.getFormat() + ", message: " + event.getMessage());
        }

        String format = formatMessage(event.getPlayer(), event.getFormat());
        // The format is color-translated regardless of allow-color; only the message obeys that
        // setting, which is read from the config on every chat.
        event.setFormat(formatColor(format, true));

        event.setMessage(formatColor(event.getMessage(), getConfig().getBoolean("allow-color", true)));

        if (debug) {
            getLogger().info("[DEBUG] After: format: " + event.getFormat() + ", message: " + event.getMessage());
        }
    }

    private String formatMessage(Player player, String format) {
        String result = format;

        // These become the positional arguments of Bukkit's chat format: 1 is the player's display
        // name and 2 is the message.
        result = result.replace("%player", "%1$s");
        result = result.replace("%message", "%2$s");

        // Every inserted value has % doubled so the result stays a valid format string; a prefix
        // of "100%" becomes "100%%" and prints as "100%".
        result = result.replace("%displayname", player.getDisplayName().replace("%", "%%"));
        if (hook != null) {
            String hookName = hook.getName();
            if (hookName.equals("TotalPermissions")) {
                TotalPermissions pl = (TotalPermissions) hook;
                // The lock is held while the manager is read, because this handler can run on an
                // asynchronous chat thread.
                synchronized (pl) {
                    PermissionManager manager = pl.getManager();
                    Object temp = manager.getUser(player).getOption("prefix");
                    // A missing or non-String option is treated as empty, so the placeholder is
                    // removed rather than left in the text.
                    if (temp instanceof String) {
                        if (debug) {
                            getLogger().info("Prefix: " + temp);
                        }
                        result = result.replace("%prefix", ((String) temp).replace("%", "%%"));
                    } else {
                        result = result.replace("%prefix", "");
                    }

                    temp = manager.getUser (player).getOption("suffix");
                    if (temp instanceof String) {
                        if (debug) {
                            getLogger().info("Suffix: " + temp);
                        }
                        result = result.replace("%suffix", ((String)temp).replace("%", "%%"));
                    } else {
                        result = result.replace("%suffix", "");
                    }

                    // Groups are looked up for the world the player is currently in; only the
                    // first is used, and an empty list yields "".
                    List<String> groups = manager.getUser (player).getGroups(player.getLocation().getWorld().getName());
                    String groupName = groups.size() > 0 ? groups.get(0) : "";
                    if (debug) {
                        getLogger().info("Group: " + groupName);
                    }
                    result = result.replace("%group", groupName.replace("%", "%%"));
                }
            } else if (hookName.equals("Vault")){
                Chat chatter = (Chat) chat;
                synchronized (chatter) {
                    String prefix = chatter.getPlayerPrefix(player);
                    // Null prefix, suffix or first group from Vault become empty strings, so
                    // replace never receives null.
                    if (prefix == null) prefix = "";
                    String suffix = chatter.getPlayerSuffix(player);
                    if (suffix == null) suffix = "";
                    String[] groups = chatter.getPlayerGroups(player);
                    String group = null;
                    if (groups.length > 0) {
                       group = groups[0];
                    }
                    if (group == null) group = "";

                    if (debug) {
                        getLogger().info("Prefix: " + prefix);
                        getLogger().info("Suffix: " + suffix);
                        getLogger().info("Group: " + group);
                    }
                    result = result.replace("%suffix", suffix.replace("%", "%%"));
                    result = result.replace("%prefix", prefix.replace("%", "%%"));
                    result = result.replace("%group", group.replace("%", "%%"));
                }

            }
        } else {
            // With no hook, these placeholders are simply removed.
            result = result.replace("%suffix", "");
            result = result.replace("%prefix", "");   
            result = result.replace("%group", ""); 
        }
        // With Factions present, %faction becomes the literal text {faction_name}; without it, the
        // placeholder is removed.
        result = result.replace("%faction", hasFactions ? "{faction_name}" : "");
        return result;
    }

    /**
     * When allowed, '&' codes are translated, so "&cHi" becomes red "Hi". Otherwise stripColor
     * removes only codes already in section-sign form, and '&' sequences remain as typed text.
     */
    private String formatColor(String message, boolean allow) {
        if (!allow) {
            return ChatColor.stripColor(message);
        } else {
            return ChatColor.translateAlternateColorCodes('&', message);
        }
    }

}
