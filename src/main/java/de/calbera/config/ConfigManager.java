/*
 * Writes the bundled default config.yml into the plugin folder only when no such file exists, so
 * an existing file is left as it is.
 */
package de.calbera.config;

import de.calbera.buildingmanager.BuildManager;

import java.io.File;

public class ConfigManager {

    private BuildManager instance;

    public ConfigManager(BuildManager instance) {
        this.instance = instance;
        initFile();
    }

    private void initFile() {
        File configFile = new File(instance.getDataFolder(), "config.yml");

        if(!configFile.exists()) {
            instance.saveDefaultConfig();

            instance.saveConfig();
        }
    }

}
