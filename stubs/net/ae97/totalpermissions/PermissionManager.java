// Stand-in for TotalPermissions' PermissionManager.
package net.ae97.totalpermissions;

import org.bukkit.entity.Player;

public interface PermissionManager {

    PermissionUser getUser(Player player);
}
