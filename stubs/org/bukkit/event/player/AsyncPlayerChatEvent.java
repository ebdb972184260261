// Stand-in for Bukkit's AsyncPlayerChatEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent {

    private final Player player;
    private String format;
    private String message;

    public AsyncPlayerChatEvent(Player player, String format, String message) {
        this.player = player;
        this.format = format;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        // No format check here; Bukkit throws on an invalid format.
        this.format = format;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
