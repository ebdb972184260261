// Stand-in for Bukkit's ChatColor.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    RED('c'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }

    public static String stripColor(String text) {
        return text.replaceAll("(?i)§[0-9A-FK-ORX]", "");
    }

    public static String translateAlternateColorCodes(char alt, String text) {
        return text.replaceAll("(?i)" + Pattern.quote("" + alt) + "([0-9A-FK-ORX])", "§$1");
    }
}
