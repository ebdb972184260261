// Stand-in for Bukkit's Player, described in server.yml.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public record Player(YamlConfiguration settings) implements CommandSender {

    public String getName() {
        return settings.get("player.name", null);
    }

    public String getDisplayName() {
        return settings.get("player.display-name", null);
    }

    public Location getLocation() {
        return () -> () -> settings.get("player.world", null);
    }

    @Override
    public boolean hasPermission(String permission) {
        return settings.get("player.permissions", List.of()).contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(message);
    }
}
