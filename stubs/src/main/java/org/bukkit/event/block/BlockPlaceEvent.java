// Stands in for the Bukkit API.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

public class BlockPlaceEvent extends BlockEvent {

    private boolean build = true;

    public BlockPlaceEvent(Player player) {
        super(player);
    }

    /**
     * Has no effect on isCancelled here; Bukkit also undoes the placement when this is false.
     */
    public void setBuild(boolean build) {
        this.build = build;
    }
}
