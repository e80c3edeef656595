/*
 * Checks FallRiskAnalyzer.wouldCauseFall against a small hand-built level. Before each test the
 * threshold is set to 1.05 and TARGET is stone; the cases then add blocks or set flags on the
 * player. The first test covers states that must not warn: flying, fall-flying, in water, the
 * player held up by another block, and a gap below the threshold. The second covers cases that
 * warn even with the threshold raised to 10.
 */
package dev.storm.fallwarn;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules, with the player on the target at (0, 64, 0) and nothing below it unless a case puts it there. */
class FallRiskAnalyzerTest {

    private static final BlockPos TARGET = new BlockPos(0, 64, 0);
    /**
     * JUnit makes a new test instance per method by default, so each test starts with an empty
     * level.
     */
    private final ClientLevel level = new ClientLevel();

    @BeforeEach
    void setUp() {
        // The threshold lives in the config returned by FallWarnConfig.get(), shared with other
        // tests, so it is reset before each one.
        FallWarnConfig.get().fallGapThreshold = 1.05;
        level.setBlock(TARGET, BlockState.STONE);
    }

    private boolean risky(Player player) {
        return FallRiskAnalyzer.wouldCauseFall(level, player, TARGET);
    }

    /**
     * Feet at y 65, the top of the stone TARGET, centered on its column.
     */
    private static Player onTarget() {
        return new Player(0.5, 65, 0.5);
    }

    @Test
    void noWarningWithoutAFarFall() {
        Player flying = onTarget();
        flying.getAbilities().flying = true;
        Player gliding = onTarget();
        gliding.fallFlying = true;
        Player swimming = onTarget();
        swimming.inWater = true;
        assertFalse(risky(flying), "flying");
        assertFalse(risky(gliding), "fall-flying");
        assertFalse(risky(swimming), "in water");

        // The player at x 1.0 stands on the edge between TARGET and this slab, so TARGET is not
        // the only block holding them up.
        level.setBlock(new BlockPos(1, 64, 0), BlockState.SLAB);
        assertFalse(risky(new Player(1.0, 65, 0.5)), "a slab beside the target under the player");
        assertFalse(FallRiskAnalyzer.wouldCauseFall(level, onTarget(), new BlockPos(1, 64, 0)), "target not under the player");

        // A slab at y 65 puts the feet at 65.5, on the slab, so TARGET below is not what the
        // player stands on.
        level.setBlock(new BlockPos(0, 65, 0), BlockState.SLAB);
        assertFalse(risky(new Player(0.5, 65.5, 0.5)), "the block under the slab the player stands on");
        // Ground at y 62 leaves only y 63 empty: a gap of 1, below 1.05.
        level.setBlock(new BlockPos(0, 62, 0), BlockState.STONE);
        assertFalse(risky(onTarget()), "a gap of 1 under the 1.05 threshold");
    }

    @Test
    void warningOverLavaOrEightBlocksOfNothingWhateverTheGap() {
        // At threshold 10 no gap in these cases reaches it, so each warning comes from another
        // rule.
        FallWarnConfig.get().fallGapThreshold = 10;
        // Ground at 55 leaves y 56 to 63 empty, eight blocks.
        level.setBlock(new BlockPos(0, 55, 0), BlockState.STONE);
        assertTrue(risky(onTarget()), "ground only after 8 empty blocks");
        // As a slab, TARGET's top is at 64.5, which is where this player is placed.
        level.setBlock(TARGET, BlockState.SLAB);
        assertTrue(risky(new Player(0.5, 64.5, 0.5)), "standing on a slab");
        // Lava at y 61, three blocks below TARGET.
        level.setBlock(new BlockPos(0, 61, 0), BlockState.LAVA);
        assertTrue(risky(onTarget()), "lava 3 blocks down");
    }
}
