// Stand-in for Bukkit.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static final Server server = new Server();
    private static final PluginManager pluginManager = new PluginManager();

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }
}
