/*
 * Reads the three chat texts from the Messages section of config.yml and turns & color codes into
 * section-sign codes.
 */
package de.calbera.messages;

import de.calbera.buildingmanager.BuildManager;

import org.bukkit.ChatColor;

public class Messages {

    private BuildManager instance;
    private String prefix, nopermissions, nocommand;

    public Messages(BuildManager instance) {
        this.instance = instance;
    }

    /**
     * Stops at the first missing key and returns false, leaving the fields read before it set and
     * the later ones unset. For example, without NoCommand, prefix and nopermissions are filled
     * but nocommand stays null on this new object.
     */
    public boolean init() {
        prefix = instance.getConfig().getString("Messages.Prefix");
        if(prefix == null)  return false;
        prefix = ChatColor.translateAlternateColorCodes('&', prefix);

        nopermissions = instance.getConfig().getString("Messages.NoPermissions");
        if(nopermissions == null)  return false;
        nopermissions = ChatColor.translateAlternateColorCodes('&', nopermissions);

        nocommand = instance.getConfig().getString("Messages.NoCommand");
        if(nocommand == null)  return false;
        nocommand = ChatColor.translateAlternateColorCodes('&', nocommand);

        return true;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getNopermissions() {
        return nopermissions;
    }

    public String getNocommand() {
        return nocommand;
    }
}
