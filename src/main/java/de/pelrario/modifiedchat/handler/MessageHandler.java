/*
 * Rewrites every chat message by filling the configured template's placeholders with the player's
 * display name, name and text, and installs the result as the event's format. Colors come from
 * turning '&' into the section sign, and the operator template replaces the default one when
 * colors are enabled.
 */
package de.pelrario.modifiedchat.handler;

import de.pelrario.modifiedchat.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class MessageHandler implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {

        Player player = event.getPlayer();

        String message;

        // the message text ends up in a format string, so '%' has to be escaped
        if (Main.message_color_enabled && player.hasPermission(Main.message_color_perm)) {
            // With the color permission, the player's own text is translated as well, so typed
            // '&a' becomes a color code.
            message = Main.message_default.replace("&", "§")
                    .replace("%DISPLAYNAME%", player.getDisplayName())
                    .replace("%NAME%", player.getName())
                    .replace("%MESSAGE%", event.getMessage().replace("&", "§").replace("%", "%%"));
        } else {
            message = Main.message_default.replace("&", "§")
                    .replace("%DISPLAYNAME%", player.getDisplayName())
                    .replace("%NAME%", player.getName())
                    .replace("%MESSAGE%", event.getMessage().replace("%", "%%"));
        }

        // Operators get colored text even without the color permission.
        if (player.isOp() && Main.message_color_enabled) {
            event.setFormat(Main.message_op.replace("&", "§")
                    .replace("%DISPLAYNAME%", player.getDisplayName())
                    .replace("%NAME%", player.getName())
                    .replace("%MESSAGE%", event.getMessage().replace("&", "§").replace("%", "%%")));
            } else event.setFormat(message);

    }

}
