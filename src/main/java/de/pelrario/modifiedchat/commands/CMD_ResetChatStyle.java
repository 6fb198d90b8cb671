/*
 * Resets the chat configuration to its built-in defaults for senders holding the reset permission,
 * then refreshes the values Main caches from it.
 */
package de.pelrario.modifiedchat.commands;

import de.pelrario.modifiedchat.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_ResetChatStyle implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {


       if (sender.hasPermission("modifiedchat.command.reset")) {

           Main.config.load();
           Main.config.setDefault();
           Main.config.save();
           // The chat listener reads these cached fields rather than the file, so without this
           // refresh the new values would not reach chat messages.
           Main.message_default = Main.config.getChatStyleDefault();
           Main.message_op = Main.config.getChatStyleOperator();
           Main.message_color_perm = Main.config.getChatColorsPermission();
           Main.message_color_enabled = Main.config.getChatColorsAllowed();

           sender.sendMessage("§8>> §asuccessfully config settings reset!");

       }else sender.sendMessage("§8>> §cNot enough permissions!");


        return true;
    }
}
