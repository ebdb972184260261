// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public final class ChatColor {

    public static final String RED = "§c";
    public static final String YELLOW = "§e";

    public static String stripColor(String text) {
        return text.replaceAll("(?i)§[0-9A-FK-ORX]", "");
    }

    public static String translateAlternateColorCodes(char alt, String text) {
        // Keeps the code's case; Bukkit lowercases it.
        return text.replaceAll("(?i)\\Q" + alt + "\\E([0-9A-FK-ORX])", "§$1");
    }
}
