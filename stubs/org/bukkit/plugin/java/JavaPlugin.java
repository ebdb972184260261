// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private String name;
    private File file;
    private YamlConfiguration config;

    public JavaPlugin init(String name) {
        this.name = name;
        file = new File("plugins/" + name + "/config.yml");
        return this;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    @Override
    public String getName() {
        return name;
    }

    public Server getServer() {
        // A new Server on each call, unlike Bukkit's single server.
        return new Server();
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    public void saveDefaultConfig() {
        file.getParentFile().mkdirs();
        try {
            if (!file.exists()) {
                Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public YamlConfiguration getConfig() {
        if (config == null) {
            // Reads only the file; Bukkit also uses the jar's config.yml as defaults.
            config = new YamlConfiguration(file);
        }
        return config;
    }
}
