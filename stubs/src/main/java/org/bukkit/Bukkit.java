// Stands in for the Bukkit API.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    static Server server;

    /**
     * Returns the JDK "Minecraft" logger directly, where Bukkit returns the server's logger.
     */
    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }
}
