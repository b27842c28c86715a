/*
 * Cancels block placing for players without buildmanager.blockplace while Manager.BuildBlocks is
 * false. The flags are read on each event, so a reload applies at once.
 */
package de.calbera.events;

import de.calbera.buildingmanager.BuildManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlace implements Listener {

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        // Ignore if building is allowed
        if(BuildManager.getInstance().isBlockBuild()) return;

        Player player = event.getPlayer();

        if(player.hasPermission("buildmanager.blockplace")) {
            return;
        }

        event.setCancelled(true);
        event.setBuild(true);

        if(BuildManager.getInstance().isSendNoPermissions()) {
            // Sent without the prefix, unlike the command replies.
            player.sendMessage(BuildManager.getInstance().getMessages().getNopermissions());
        }

    }

}
