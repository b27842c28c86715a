// Stands in for the Bukkit API: a plug-in's data folder, config.yml and declared commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

    private Server server;
    private File dataFolder;
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public void init(Server server, File dataFolder, Map<?, ?> commands) {
        this.server = server;
        this.dataFolder = dataFolder;
        for(Object name : commands.keySet()) {
            this.commands.put((String) name, new Command());
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    private File getConfigFile() {
        return new File(dataFolder, "config.yml");
    }

    public FileConfiguration getConfig() {
        if(config == null) reloadConfig();
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration(getConfigFile());
    }

    public void saveConfig() {
        getConfig().save(getConfigFile());
    }

    public void saveDefaultConfig() {
        if(getConfigFile().exists()) return;
        dataFolder.mkdirs();
        try(InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(defaults, getConfigFile().toPath());
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
