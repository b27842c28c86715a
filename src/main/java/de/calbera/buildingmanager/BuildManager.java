/*
 * Loads config.yml into flags and chat messages on start and on reload, and on first start
 * registers the listeners and the command. The static instance is how those other classes reach
 * the current values.
 */
package de.calbera.buildingmanager;

import de.calbera.config.ConfigManager;
import de.calbera.messages.Messages;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BuildManager extends JavaPlugin {

    /**
     * Set in onEnable before enable runs, since ConfigManager, Messages and Register all receive
     * it.
     */
    private static BuildManager instance;

    private String version;
    private boolean blockBuild;
    private boolean blockBreak;
    private boolean sendNoPermissions;
    private Messages messages;

    @Override
    public void onEnable() {
        instance = this;

        if(!enable(false)) {
            Bukkit.getLogger().log(Level.WARNING, "Cloud not load BuildManager");
            return;
        }

        Bukkit.getLogger().log(Level.INFO, "Enabled BuildManager in Version " + version);
    }

    @Override
    public void onDisable() {
        disable();
    }

    /**
     * Returns false as soon as Version or a message key is missing. In that case the flags keep
     * their earlier values, and on first start nothing is registered. With reload true, Register
     * is skipped.
     */
    public boolean enable(boolean reload) {
        new ConfigManager(instance);

        version = this.getConfig().getString("Version");
        if(version == null) {
            return false;
        }

        // Messages
        messages = new Messages(instance);

        if(!messages.init()) {
            return false;
        }

        // Init buildmanager
        initBuildManager();

        if(!reload) new Register(instance);

        return true;
    }

    public void disable() {
        this.saveConfig();
    }

    /**
     * A missing key reads as false, which turns the matching restriction on for players without
     * the permission.
     */
    private void initBuildManager() {
        blockBreak = getConfig().getBoolean("Manager.BreakBlocks");
        blockBuild = getConfig().getBoolean("Manager.BuildBlocks");
        sendNoPermissions = getConfig().getBoolean("Manager.SendMessage");
    }


    public static BuildManager getInstance() {
        return instance;
    }

    public boolean isBlockBuild() {
        return blockBuild;
    }

    public boolean isBlockBreak() {
        return blockBreak;
    }

    public boolean isSendNoPermissions() {
        return sendNoPermissions;
    }

    public Messages getMessages() {
        return messages;
    }
}
