// Stand-in for the TotalPermissions plugin; its users are in its config.yml.
package net.ae97.totalpermissions;

import org.bukkit.plugin.java.JavaPlugin;

public class TotalPermissions extends JavaPlugin {

    public PermissionManager getManager() {
        return player -> new PermissionUser(getConfig(), "users." + player.getName() + ".");
    }
}
