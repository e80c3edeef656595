/*
 * Checks FallRiskAnalyzer.wouldCauseFall on a small hand-built level. Before each test TARGET is
 * stone and the threshold is 1.05; the cases then add blocks or set player flags. The first test
 * lists states that must not warn: the flag in the first case, fall-flying, in water, support from
 * another block, and a gap under the threshold. The second lists cases that warn even with the
 * threshold at 10.
 */
package dev.storm.fallwarn;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_638;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules, with the player on the target at (0, 64, 0) and nothing below it unless a case puts it there. */
class FallRiskAnalyzerTest {

    private static final class_2338 TARGET = new class_2338(0, 64, 0);
    /**
     * JUnit's default lifecycle gives each test method its own instance, and with it an empty
     * level.
     */
    private final class_638 level = new class_638();

    @BeforeEach
    void setUp() {
        // The threshold is in the config FallWarnConfig.get() returns, shared across tests, so it
        // is reset before each.
        FallWarnConfig.get().fallGapThreshold = 1.05;
        level.setBlock(TARGET, class_2680.STONE);
    }

    private boolean risky(class_1657 player) {
        return FallRiskAnalyzer.wouldCauseFall(level, player, TARGET);
    }

    /**
     * Feet at y 65, on top of TARGET, centered on its column.
     */
    private static class_1657 onTarget() {
        return new class_1657(0.5, 65, 0.5);
    }

    @Test
    void noWarningWithoutAFarFall() {
        class_1657 flying = onTarget();
        // Sets field_7479 on the object method_31549 returns; the assertion below calls this case
        // flying.
        flying.method_31549().field_7479 = true;
        class_1657 gliding = onTarget();
        gliding.fallFlying = true;
        class_1657 swimming = onTarget();
        swimming.inWater = true;
        assertFalse(risky(flying), "flying");
        assertFalse(risky(gliding), "fall-flying");
        assertFalse(risky(swimming), "in water");

        // The player at x 1.0 stands on the edge between TARGET and this slab.
        level.setBlock(new class_2338(1, 64, 0), class_2680.SLAB);
        assertFalse(risky(new class_1657(1.0, 65, 0.5)), "a slab beside the target under the player");
        assertFalse(FallRiskAnalyzer.wouldCauseFall(level, onTarget(), new class_2338(1, 64, 0)), "target not under the player");

        // A slab at y 65 holds the feet at 65.5, above TARGET.
        level.setBlock(new class_2338(0, 65, 0), class_2680.SLAB);
        assertFalse(risky(new class_1657(0.5, 65.5, 0.5)), "the block under the slab the player stands on");
        // Ground at 62 leaves only y 63 empty: a gap of 1, under 1.05.
        level.setBlock(new class_2338(0, 62, 0), class_2680.STONE);
        assertFalse(risky(onTarget()), "a gap of 1 under the 1.05 threshold");
    }

    @Test
    void warningOverLavaOrEightBlocksOfNothingWhateverTheGap() {
        // No gap here reaches 10, so each warning below follows from a rule other than the gap
        // size.
        FallWarnConfig.get().fallGapThreshold = 10;
        // Ground at 55 leaves eight empty blocks, y 56 to 63.
        level.setBlock(new class_2338(0, 55, 0), class_2680.STONE);
        assertTrue(risky(onTarget()), "ground only after 8 empty blocks");
        // As a slab, TARGET's top is at 64.5, where this player is placed.
        level.setBlock(TARGET, class_2680.SLAB);
        assertTrue(risky(new class_1657(0.5, 64.5, 0.5)), "standing on a slab");
        // Lava at y 61, three blocks under TARGET.
        level.setBlock(new class_2338(0, 61, 0), class_2680.LAVA);
        assertTrue(risky(onTarget()), "lava 3 blocks down");
    }
}
