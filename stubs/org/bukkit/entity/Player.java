// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public record Player(String getName, String getDisplayName, Location getLocation, List<String> permissions) implements CommandSender {

    @Override
    public boolean hasPermission(String permission) {
        // Only listed nodes; Bukkit also grants defaults.
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(message);
    }
}
