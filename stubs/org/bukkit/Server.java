// Stand-in for a Bukkit server: enables the plugins of server.yml, then takes the player's lines from standard input.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Scanner;

import net.ae97.totalpermissions.TotalPermissions;
import net.milkbowl.vault.Vault;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    private final ServicesManager servicesManager = new ServicesManager();

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        YamlConfiguration settings = new YamlConfiguration(new File("server.yml"));
        YamlConfiguration description = new YamlConfiguration(new File(Server.class.getResource("/plugin.yml").toURI()));
        PluginManager plugins = Bukkit.getPluginManager();
        for (String name : settings.getStringList("plugins")) {
            JavaPlugin plugin = name.equals("TotalPermissions") ? new TotalPermissions() : name.equals("Vault") ? new Vault() : new JavaPlugin() {};
            plugins.enablePlugin(plugin.init(name, "stand-in"));
        }
        JavaPlugin main = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
        plugins.enablePlugin(main.init(description.getString("name"), description.getString("version")));
        Player player = new Player(settings);
        String format = settings.getString("chat-format");
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            if (line.startsWith("/")) {
                String[] words = line.substring(1).split(" ");
                Command command = new Command(words[0], description.getString("commands." + words[0] + ".permission-message"));
                if (!main.onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                    System.out.println("Unknown command: " + words[0]);
                }
            } else {
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, format == null ? "<%1$s> %2$s" : format, line);
                plugins.callEvent(event);
                System.out.println(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
            }
        }
    }
}
