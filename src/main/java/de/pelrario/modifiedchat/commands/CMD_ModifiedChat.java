/*
 * Sends every sender one fixed colored credit line and reports the command as handled.
 */
package de.pelrario.modifiedchat.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_ModifiedChat implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        sender.sendMessage("§8>> §3§lModifiedChat §7developed by §6Norvik");
        return true;
    }
}
