/*
 * Cancels block breaking for players without buildmanager.blockbreak while Manager.BreakBlocks is
 * false, and optionally tells them why. The flags are read on each event, so a reload takes effect
 * at once.
 */
package de.calbera.events;

import de.calbera.buildingmanager.BuildManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener {

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        // Ignore if breaking is allowed
        if(BuildManager.getInstance().isBlockBreak()) return;

        Player player = event.getPlayer();

        if(player.hasPermission("buildmanager.blockbreak")) {
            return;
        }

        event.setCancelled(true);

        if(BuildManager.getInstance().isSendNoPermissions()) {
            player.sendMessage(BuildManager.getInstance().getMessages().getNopermissions());
        }
    }
}
