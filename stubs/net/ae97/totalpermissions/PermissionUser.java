// Stand-in for a TotalPermissions user.
package net.ae97.totalpermissions;

import java.util.List;

public interface PermissionUser {

    Object getOption(String key);

    default List<String> getGroups(String world) {
        Object groups = getOption("groups." + world);
        return groups == null ? List.of() : (List<String>) groups;
    }
}
