// Stand-in for Bukkit and the Minecraft server: runs the plug-in on lines from standard input.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

    private static final Map<String, Command> commands = new HashMap<>();
    private static PluginManager pluginManager;

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        ((Map<?, ?>) description.get("commands")).keySet().forEach(name -> commands.put((String) name, new Command()));
        pluginManager = new PluginManager();
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();

        Map<String, Player> players = new HashMap<>();
        CommandSender console = new CommandSender("CONSOLE");
        console.setOp(true);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] parts = in.nextLine().split(": ", 2);
            if (parts[0].startsWith("op ")) {
                players.computeIfAbsent(parts[0].substring(3), Player::new).setOp(true);
            } else if (parts.length == 1) {
                dispatch(console, parts[0]);
            } else {
                Player player = players.computeIfAbsent(parts[0], Player::new);
                if (parts[1].startsWith("/")) {
                    dispatch(player, parts[1].substring(1));
                } else {
                    AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, parts[1]);
                    pluginManager.callEvent(event);
                    // Printed once to standard output; Bukkit sends the formatted line to each
                    // recipient and logs it.
                    System.out.println(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
                }
            }
        }
        plugin.onDisable();
    }

    private static void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = commands.get(words[0]);
        if (command == null) {
            // Bukkit sends its own unknown-command text instead of this one-line notice.
            sender.sendMessage("Unknown command: /" + words[0]);
        } else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
