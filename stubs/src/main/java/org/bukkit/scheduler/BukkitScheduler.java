// Stands in for the Bukkit API: the stand-in server's calling thread is its main thread.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    public void runTask(JavaPlugin plugin, Runnable task) {
        task.run();
    }
}
