// Stand-in for Fabric API's WorldRenderEvents: the game draws its normal block outline only where every BLOCK_OUTLINE listener answers true.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {

    public static final Event<BlockOutline> BLOCK_OUTLINE = new Event<>(listeners -> (context, blockOutlineContext) -> {
        for (BlockOutline listener : listeners) {
            if (!listener.onBlockOutline(context, blockOutlineContext)) {
                return false;
            }
        }
        return true;
    });

    public interface BlockOutline {
        boolean onBlockOutline(WorldRenderContext context, WorldRenderContext.BlockOutlineContext blockOutlineContext);
    }
}
