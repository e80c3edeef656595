/*
 * Settings screen for the fall-gap threshold. Init builds a text field prefilled with the current
 * config value and two buttons. Save parses, clamps and stores the value, then returns to the
 * parent screen. Cancel returns to the parent without writing anything. Render draws the title and
 * the field label above the widgets, and closing the screen also returns to the parent without
 * saving.
 */
package dev.storm.fallwarn;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class FallWarnConfigScreen extends class_437 {

    /**
     * Screen shown again on save, cancel or close.
     */
    private final class_437 parent;
    private class_342 thresholdField;

    public FallWarnConfigScreen(class_437 parent) {
        super(class_2561.method_43471("fallwarn.config.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        // The field sits 30 px above the vertical center, the label drawn in render at center
        // minus 44 lands 14 px above the field, and the buttons sit 30 px below it.
        int fieldY = this.field_22790 / 2 - 30;

        this.thresholdField = new class_342(
                this.field_22793,
                centerX - 100,
                fieldY,
                200,
                20,
                class_2561.method_43471("fallwarn.config.threshold")
        );
        this.thresholdField.method_1852(formatThreshold(FallWarnConfig.get().fallGapThreshold));
        // Input is limited to 6 characters, enough for values such as "12.375".
        this.thresholdField.method_1880(6);
        this.method_37063(this.thresholdField);

        this.method_37063(
                class_4185.method_46430(
                        class_2561.method_43471("fallwarn.config.save"),
                        button -> {
                            // Saving before switching screens means the new threshold is already
                            // in the config when the parent appears.
                            applyAndSave();
                            if (this.field_22787 != null) {
                                this.field_22787.method_1507(this.parent);
                            }
                        }
                )
                .method_46434(centerX - 100, fieldY + 30, 95, 20)
                .method_46431()
        );

        this.method_37063(
                class_4185.method_46430(
                        class_2561.method_43471("gui.cancel"),
                        button -> {
                            if (this.field_22787 != null) {
                                this.field_22787.method_1507(this.parent);
                            }
                        }
                )
                .method_46434(centerX + 5, fieldY + 30, 95, 20)
                .method_46431()
        );
    }

    private void applyAndSave() {
        // Surrounding spaces are trimmed and a comma becomes a dot, so " 2,5 " parses as 2.5.
        String raw = this.thresholdField.method_1882().trim().replace(',', '.');
        double parsed;
        try {
            parsed = Double.parseDouble(raw);
        } catch (NumberFormatException ignored) {
            // Geçersiz değer varsa config dosyasını bozmayalım; mevcut değerde kal.
            return;
        }

        // Makul aralık: 0 ile 20 arasında kırp.
        if (parsed < 0.0) {
            // Clamping example: "-3" is stored as 0 and "25" as 20.
            parsed = 0.0;
        }
        if (parsed > 20.0) {
            parsed = 20.0;
        }

        // This mutates the shared config instance that the risk analysis reads on every tick, so
        // the new threshold takes effect on the next tick; save then persists it.
        FallWarnConfig.get().fallGapThreshold = parsed;
        FallWarnConfig.save();
    }

    private static String formatThreshold(double value) {
        // Whole numbers are shown without a trailing ".0", so 3.0 becomes "3" while 2.5 stays
        // "2.5"; the int cast is exact for whole values in the 0 to 20 range.
        if (value == Math.floor(value)) {
            return String.valueOf((int) value);
        }
        return String.valueOf(value);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // The superclass draws first, so the title and label text are drawn on top of it.
        super.method_25394(graphics, mouseX, mouseY, partialTick);

        // Başlık
        graphics.method_27534(
                this.field_22793,
                this.field_22785,
                this.field_22789 / 2,
                20,
                0xFFFFFF
        );

        // Alan etiketi
        graphics.method_27534(
                this.field_22793,
                class_2561.method_43471("fallwarn.config.threshold"),
                this.field_22789 / 2,
                this.field_22790 / 2 - 44,
                0xA0A0A0
        );
    }

    @Override
    public void method_25419() {
        // Closing, for example with Escape, returns to the parent screen instead of closing
        // outright, and any unsaved text in the field is dropped.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.parent);
        }
    }
}
