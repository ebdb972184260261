// Stand-in for Vault's Chat, reading Vault's config.yml.
package net.milkbowl.vault.chat;

import java.util.List;

import org.bukkit.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Reads fixed config keys here, whereas Vault's Chat asks the installed chat plugin.
 */
public record Chat(YamlConfiguration config) {

    public String getName() {
        return config.get("provider", null);
    }

    public String getPlayerPrefix(Player player) {
        return config.get("users." + player.getName() + ".prefix", null);
    }

    public String getPlayerSuffix(Player player) {
        return config.get("users." + player.getName() + ".suffix", null);
    }

    public String[] getPlayerGroups(Player player) {
        return config.get("users." + player.getName() + ".groups." + player.getLocation().getWorld().getName(), List.of()).toArray(new String[0]);
    }
}
