// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
    RED, YELLOW;

    @Override
    public String toString() {
        return this == RED ? "§c" : "§e";
    }

    public static String stripColor(String text) {
        return text.replaceAll("(?i)§[0-9A-FK-ORX]", "");
    }

    public static String translateAlternateColorCodes(char alt, String text) {
        return text.replaceAll("(?i)\\Q" + alt + "\\E([0-9A-FK-ORX])", "§$1");
    }
}
