// Stands in for a Minecraft server: loads the plug-in from its plugin.yml and takes console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final JavaPlugin plugin;

    /**
     * Loads only the one plug-in named in the classpath's plugin.yml, whereas a Bukkit server
     * loads every plug-in jar in its plugins folder.
     */
    public Server(File pluginsFolder) throws ReflectiveOperationException {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")), (Map<?, ?>) description.get("commands"));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        Command command = plugin.getCommand(words[0]);
        if(command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command");
            return;
        }
        // The executor's boolean result is dropped here; Bukkit sends the command's usage text
        // when it returns false.
        command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void stop() {
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Map<String, Player> players = new HashMap<>();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for(String line; (line = console.readLine()) != null && !line.trim().equals("stop");) {
            String[] words = line.trim().split(" +", 3);
            try {
                Player player = words.length > 1 ? players.computeIfAbsent(words[1], Player::new) : null;
                switch(words[0]) {
                    case "perm" -> player.addPermission(words[2]);
                    case "chat" -> server.dispatchCommand(player, words[2].substring(1));
                    case "place", "break" -> System.out.println(words[0] + " by " + words[1] + ": " + (server.getPluginManager().callEvent(
                            words[0].equals("place") ? new BlockPlaceEvent(player) : new BlockBreakEvent(player)).isCancelled() ? "cancelled" : "done"));
                    default -> server.dispatchCommand(System.out::println, line);
                }
            } catch(RuntimeException e) {
                e.printStackTrace();
            }
        }
        server.stop();
    }
}
