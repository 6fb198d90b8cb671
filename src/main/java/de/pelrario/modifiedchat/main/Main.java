/*
 * Plugin entry point that holds the shared config file and the cached chat settings as static
 * fields, wires the two commands and the chat listener on enable, and saves the config on disable.
 */
package de.pelrario.modifiedchat.main;

import de.pelrario.modifiedchat.commands.CMD_ModifiedChat;
import de.pelrario.modifiedchat.commands.CMD_ResetChatStyle;
import de.pelrario.modifiedchat.domain.FileManager;
import de.pelrario.modifiedchat.handler.MessageHandler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {


    /**
     * These initializers run when the class loads, before onEnable, and the first getter's load
     * writes the default file if none exists.
     */
    public static FileManager config = new FileManager("config.yml");

    public static String message_default = config.getChatStyleDefault();

    public static String message_op = config.getChatStyleOperator();

    public static String message_color_perm = config.getChatColorsPermission();

    public static Boolean message_color_enabled = config.getChatColorsAllowed();

    public void onEnable() {

        config.load();

        getCommand("modifiedchat").setExecutor(new CMD_ModifiedChat());
        getCommand("resetchatstyle").setExecutor(new CMD_ResetChatStyle());

        Bukkit.getPluginManager().registerEvents(new MessageHandler(), this);

    }


    public void onDisable() {
        config.save();
    }
}
