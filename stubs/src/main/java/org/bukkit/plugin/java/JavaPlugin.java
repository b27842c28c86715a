// Stands in for the Bukkit API.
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
    private File configFile;
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public void init(Server server, File dataFolder, Map<?, ?> commands) {
        this.server = server;
        this.dataFolder = dataFolder;
        configFile = new File(dataFolder, "config.yml");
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

    public FileConfiguration getConfig() {
        if(config == null) reloadConfig();
        return config;
    }

    /**
     * Reads only the file. Bukkit also sets the jar's config.yml as defaults, so keys missing from
     * the file still resolve there.
     */
    public void reloadConfig() {
        config = new FileConfiguration(configFile);
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }

    public void saveDefaultConfig() {
        if(configFile.exists()) return;
        dataFolder.mkdirs();
        try(InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(defaults, configFile.toPath());
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
