// Stand-in for TotalPermissions, reading users from its config.yml.
package net.ae97.totalpermissions;

import org.bukkit.plugin.java.JavaPlugin;

public class TotalPermissions extends JavaPlugin {

    public PermissionManager getManager() {
        return player -> key -> getConfig().get("users." + player.getName() + "." + key, null);
    }
}
