// Stand-in for Minecraft's client: the one instance holding the player, the level, the crosshair's target and the open screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.HitResult;

public final class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    /**
     * Each name is a separate field here, so setting one leaves the other null.
     */
    public Player player, f_91074_;
    public ClientLevel level, f_91073_;
    public HitResult hitResult, f_91077_;
    public Screen screen;
    public final Object font = new Object();

    private Minecraft() {
    }

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public static Minecraft m_91087_() {
        return getInstance();
    }

    /** Opens the screen, or none, sized for an 854 x 480 window at GUI scale 2. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 427, 240);
        }
    }

    public void m_91152_(Screen screen) {
        setScreen(screen);
    }
}
