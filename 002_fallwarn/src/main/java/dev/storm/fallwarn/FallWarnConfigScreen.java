/*
 * Builds a settings screen with one text field for the fall gap threshold, plus Save and Cancel
 * buttons, and fills the field from the shared FallWarnConfig instance. Save parses the text,
 * clamps it to 0–20, writes it into that instance and persists it, then hands the parent screen
 * back to the client. Cancel and closing the screen hand the parent back without touching the
 * config.
 */
package dev.storm.fallwarn;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * FallWarn icin basit yapilandirma ekrani. Su an tek bir ayar: dusus esigi (fallGapThreshold).
 */
public final class FallWarnConfigScreen extends Screen {

    /**
     * This is the screen shown again after save, cancel or close.
     */
    private final Screen parent;
    /**
     * The field is created during widget setup, and applyAndSave reads it, so saving depends on
     * that setup having run first.
     */
    private EditBox thresholdField;

    public FallWarnConfigScreen(final Screen parent) {
        super(Component.m_237115_("fallwarn.config.title"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        final int centerX = this.f_96543_ / 2;
        // The field is 200 wide, centred, and 30 above the vertical middle. The buttons sit 30
        // below it, each 95 wide with a 10 pixel gap between them.
        final int fieldY = this.f_96544_ / 2 - 30;

        this.thresholdField = new EditBox(this.f_96547_, centerX - 100, fieldY, 200, 20,
                Component.m_237115_("fallwarn.config.threshold"));
        // A threshold of 2.0 shows as "2" and 1.05 shows as "1.05".
        this.thresholdField.m_94144_(formatThreshold(FallWarnConfig.get().fallGapThreshold));
        this.thresholdField.m_94199_(6);
        this.m_142416_(this.thresholdField);

        this.m_142416_(Button.m_253074_(Component.m_237115_("fallwarn.config.save"),
                        button -> {
                            // If the text does not parse, applyAndSave returns early, yet the
                            // screen still closes and the stored value stays as it was.
                            applyAndSave();
                            if (this.f_96541_ != null) {
                                this.f_96541_.m_91152_(this.parent);
                            }
                        })
                .m_252987_(centerX - 100, fieldY + 30, 95, 20)
                .m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.cancel"),
                        button -> {
                            if (this.f_96541_ != null) {
                                this.f_96541_.m_91152_(this.parent);
                            }
                        })
                .m_252987_(centerX + 5, fieldY + 30, 95, 20)
                .m_253136_());
    }

    private void applyAndSave() {
        // A comma is accepted as the decimal separator, so " 1,5 " becomes "1.5" and parses to
        // 1.5.
        final String raw = this.thresholdField.m_94155_().trim().replace(',', '.');
        double parsed;
        try {
            parsed = Double.parseDouble(raw);
        } catch (NumberFormatException e) {
            return;
        }
        // This uses the same 0–20 range as FallWarnConfig.clamp, so 25 becomes 20 and -1 becomes
        // 0. "NaN" parses and passes both checks, and save then turns it into 0.
        if (parsed < 0.0) {
            parsed = 0.0;
        }
        if (parsed > 20.0) {
            parsed = 20.0;
        }
        FallWarnConfig.get().fallGapThreshold = parsed;
        FallWarnConfig.save();
    }

    private static String formatThreshold(final double value) {
        // Whole numbers drop the trailing ".0", so the field shows "3" rather than "3.0".
        if (value == Math.floor(value)) {
            return String.valueOf((int) value);
        }
        return String.valueOf(value);
    }

    @Override
    public void m_88315_(final GuiGraphics graphics, final int mouseX, final int mouseY, final float partialTick) {
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        // The title is drawn at y 20, and the threshold label 14 pixels above the field.
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 0xFFFFFF);
        graphics.m_280653_(this.f_96547_, Component.m_237115_("fallwarn.config.threshold"),
                this.f_96543_ / 2, this.f_96544_ / 2 - 44, 0xA0A0A0);
    }

    @Override
    public void m_7379_() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(this.parent);
        }
    }
}
