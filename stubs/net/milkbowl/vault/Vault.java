// Stand-in for the Vault plugin: registers a Chat provider when its config.yml names one.
package net.milkbowl.vault;

import net.milkbowl.vault.chat.Chat;
import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {

    @Override
    public void onEnable() {
        if (getConfig().getString("provider") != null) {
            getServer().getServicesManager().register(Chat.class, new Chat(getConfig()));
        }
    }
}
