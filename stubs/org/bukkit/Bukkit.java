// Stand-in for Bukkit.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    /**
     * Keeps its own manager here, whereas Bukkit asks the server.
     */
    private static final PluginManager pluginManager = new PluginManager();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }
}
