// Stand-in for a Bukkit server.
package org.bukkit;

import java.io.File;
import java.util.List;
import java.util.Scanner;

import net.ae97.totalpermissions.TotalPermissions;
import net.milkbowl.vault.chat.Chat;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    private static Chat chat;

    public Server getServicesManager() {
        return this;
    }

    /**
     * Hands back the Vault chat cast to whatever service is asked for, or null without one. Bukkit
     * looks providers up by service class.
     */
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return chat == null ? null : () -> service.cast(chat);
    }

    public static void main(String[] args) throws Exception {
        YamlConfiguration settings = new YamlConfiguration(new File("server.yml"));
        YamlConfiguration description = new YamlConfiguration(new File(Server.class.getResource("/plugin.yml").toURI()));
        for (String name : settings.get("plugins", List.<String>of())) {
            JavaPlugin plugin = (name.equals("TotalPermissions") ? new TotalPermissions() : new JavaPlugin() {}).init(name);
            if (name.equals("Vault") && plugin.getConfig().get("provider", null) != null) {
                chat = new Chat(plugin.getConfig());
            }
            Bukkit.getPluginManager().enablePlugin(plugin);
        }
        JavaPlugin main = (JavaPlugin) Class.forName(description.get("main", "")).getDeclaredConstructor().newInstance();
        Bukkit.getPluginManager().enablePlugin(main.init(description.get("name", "")));
        String name = settings.get("player.name", null);
        Player player = new Player(name, settings.get("player.display-name", name), () -> () -> settings.get("player.world", null),
                settings.get("player.permissions", List.of()));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            if (line.startsWith("/")) {
                String label = line.substring(1).split(" ")[0];
                Command command = new Command(label, description.get("commands." + label + ".permission-message", null));
                // Always passes empty args, unlike Bukkit, which splits the text after the label.
                main.onCommand(player, command, label, new String[0]);
            } else {
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, settings.get("chat-format", "<%1$s> %2$s"), line);
                Bukkit.getPluginManager().callEvent(event);
                System.out.println(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
            }
        }
    }
}
