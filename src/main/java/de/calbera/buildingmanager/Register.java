/*
 * Connects the block listeners and the buildmanager command to the plugin. It is built once, on
 * first enable, and keeps only the plugin reference.
 */
package de.calbera.buildingmanager;

import de.calbera.commands.buildmanagerCommand;
import de.calbera.events.BlockBreak;
import de.calbera.events.BlockPlace;

import org.bukkit.plugin.PluginManager;

public class Register {

    private BuildManager instance;

    public Register(BuildManager instance) {
        this.instance = instance;

        registerEvents();
        registerCommands();
    }

    private void registerEvents() {
        PluginManager pluginManager = instance.getServer().getPluginManager();

        pluginManager.registerEvents(new BlockBreak(), instance);
        pluginManager.registerEvents(new BlockPlace(), instance);
    }

    private void registerCommands() {
        // getCommand returns null when the command is not declared in plugin.yml, so this name
        // must match that entry.
        instance.getCommand("buildmanager").setExecutor(new buildmanagerCommand());
    }

}
