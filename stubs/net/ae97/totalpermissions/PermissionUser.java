// Stand-in for a TotalPermissions user.
package net.ae97.totalpermissions;

import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class PermissionUser {

    private final YamlConfiguration config;
    private final String path;

    public PermissionUser(YamlConfiguration config, String path) {
        this.config = config;
        this.path = path;
    }

    public Object getOption(String key) {
        return config.get(path + key);
    }

    public List<String> getGroups(String world) {
        return config.getStringList(path + "groups." + world);
    }
}
