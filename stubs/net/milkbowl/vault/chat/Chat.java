// Stand-in for Vault's Chat: the provider named in Vault's config.yml, reading users.<player> there.
package net.milkbowl.vault.chat;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Chat {

    private final YamlConfiguration config;

    public Chat(YamlConfiguration config) {
        this.config = config;
    }

    public String getName() {
        return config.getString("provider");
    }

    public String getPlayerPrefix(Player player) {
        return config.getString("users." + player.getName() + ".prefix");
    }

    public String getPlayerSuffix(Player player) {
        return config.getString("users." + player.getName() + ".suffix");
    }

    public String[] getPlayerGroups(Player player) {
        return config.getStringList("users." + player.getName() + ".groups." + player.getLocation().getWorld().getName()).toArray(new String[0]);
    }
}
