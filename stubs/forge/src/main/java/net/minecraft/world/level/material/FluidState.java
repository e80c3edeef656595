// Stand-in for Minecraft's FluidState: the fluid in a block, by its tag, or none.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;

public final class FluidState {

    public static final FluidState EMPTY = new FluidState(null);
    public static final FluidState LAVA = new FluidState(FluidTags.LAVA);
    public static final FluidState WATER = new FluidState(FluidTags.WATER);

    private final String tag;

    private FluidState(String tag) {
        this.tag = tag;
    }

    public boolean isEmpty() {
        return tag == null;
    }

    public boolean m_76178_() {
        return isEmpty();
    }

    /**
     * Matches by name string, unlike Minecraft's, which takes a tag key.
     */
    public boolean is(String tag) {
        return tag.equals(this.tag);
    }

    public boolean m_205070_(String tag) {
        return is(tag);
    }
}
