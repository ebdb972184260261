// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

    private final Object root;

    public YamlConfiguration(File file) {
        try {
            root = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public <T> T get(String path, T def) {
        Object node = root;
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node == null ? def : (T) node;
    }

    public boolean getBoolean(String path, boolean def) {
        // A non-boolean value throws here; Bukkit returns the default instead.
        return get(path, def);
    }
}
