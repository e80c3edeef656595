/*
 * Edits the fall-gap threshold in a screen opened over a parent screen: init lays out a text field
 * prefilled from the shared config with save and cancel buttons, render draws the title and the
 * field label, and saving, cancelling or closing all return to the parent. Saving parses the
 * field, clamps the value, writes it into the config object and persists it.
 */
package dev.storm.fallwarn;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class FallWarnConfigScreen extends Screen {

    private final Screen parent;
    private EditBox thresholdField;

    public FallWarnConfigScreen(Screen parent) {
        super(Component.translatable("fallwarn.config.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int centerX = this.width / 2;
        int fieldY = this.height / 2 - 30;

        thresholdField = new EditBox(this.font, centerX - 100, fieldY, 200, 20,
                Component.translatable("fallwarn.config.threshold"));
        thresholdField.setValue(formatThreshold(FallWarnConfig.get().fallGapThreshold));
        thresholdField.setMaxLength(6);
        this.addRenderableWidget(thresholdField);

        // The value is applied first, and the screen then returns to the parent even when the text
        // failed to parse and nothing changed.
        this.addRenderableWidget(Button.builder(Component.translatable("fallwarn.config.save"), button -> {
            applyAndSave();
            if (minecraft != null) {
                minecraft.setScreen(parent);
            }
        }).bounds(centerX - 100, fieldY + 30, 95, 20).build());

        this.addRenderableWidget(Button.builder(Component.translatable("gui.cancel"), button -> {
            if (minecraft != null) {
                minecraft.setScreen(parent);
            }
        }).bounds(centerX + 5, fieldY + 30, 95, 20).build());
    }

    private void applyAndSave() {
        double parsed;
        try {
            // A comma is accepted as the decimal separator, so " 2,5 " parses to 2.5.
            parsed = Double.parseDouble(thresholdField.getValue().trim().replace(',', '.'));
        } catch (NumberFormatException ignored) {
            // Invalid input: just cancel without changing anything.
            return;
        }
        // Out-of-range values are clamped rather than rejected: 25 becomes 20 and -3 becomes 0.
        if (parsed < 0.0) {
            parsed = 0.0;
        }
        if (parsed > 20.0) {
            parsed = 20.0;
        }
        FallWarnConfig.get().fallGapThreshold = parsed;
        FallWarnConfig.save();
    }

    private static String formatThreshold(double value) {
        // Whole numbers are shown without a fraction, so 3.0 appears as "3" while 2.5 stays "2.5".
        if (value == Math.floor(value)) {
            return String.valueOf((int) value);
        }
        return String.valueOf(value);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        super.render(graphics, mouseX, mouseY, delta);
        graphics.drawCenteredString(this.font, this.title, this.width / 2, 20, 0xFFFFFF);

        // The label is drawn at height/2 - 44, which puts it 14 pixels above the field at height/2
        // - 30.
        graphics.drawCenteredString(this.font,
                Component.translatable("fallwarn.config.threshold"),
                this.width / 2, this.height / 2 - 44, 0xA0A0A0);
    }

    @Override
    public void onClose() {
        if (minecraft != null) {
            minecraft.setScreen(parent);
        }
    }
}
