// Stand-in for Forge's FMLClientSetupEvent: the client's setup, posted on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {

    /** Runs the work on the main thread; here that is the caller's. */
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
