// Stand-in for Bukkit's Player: the player that server.yml describes.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class Player implements CommandSender {

    private final YamlConfiguration settings;

    public Player(YamlConfiguration settings) {
        this.settings = settings;
    }

    public String getName() {
        return settings.getString("player.name");
    }

    public String getDisplayName() {
        String name = settings.getString("player.display-name");
        return name == null ? getName() : name;
    }

    public Location getLocation() {
        return () -> () -> settings.getString("player.world");
    }

    @Override
    public boolean hasPermission(String permission) {
        return settings.getStringList("player.permissions").contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(message);
    }
}
