// Stand-in for TotalPermissions.
package net.ae97.totalpermissions;

import org.bukkit.plugin.java.JavaPlugin;

public class TotalPermissions extends JavaPlugin {

    public PermissionManager getManager() {
        return player -> key -> getConfig().get("users." + player.getName() + "." + key, null);
    }
}
