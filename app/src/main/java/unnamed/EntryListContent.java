/*
 * Renders one filter chip per row of a lazy list of date presets, marking the preset identical to
 * selected and calling onSelect through a remembered action. The four untyped arguments are the
 * item scope, the row index, the composer and the change flags. mode picks one of two branches
 * that differ only in group keys and in the tag, 0 or 1, passed to SelectPresetAction and
 * ContentLambda5. When the change flags show nothing new, the row is skipped with skipToGroupEnd.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

public final class EntryListContent implements ComposeFunction4 {
    public final int mode;
    public final ArrayList items;
    public final DatePreset selected;
    public final ComposeFunction1 onSelect;
    public final DrawingSpec styles;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        DrawingSpec textStyle = this.styles;
        Object sentinel = Composer.Companion.getEmpty();
        DatePreset selectedEntry = this.selected;
        ArrayList datePresets = this.items;
        // 16 and 2 are the "unchanged" bits for the index and the item scope, used when
        // composer.changed reports no change.
        int i = 16;
        int i2 = 2;
        ComposeFunction1 onSelect = this.onSelect;
        boolean isMatch = true;
        switch (mode) {
            case 0: {
                LazyItemScope listItem = (LazyItemScope) p1;
                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int flags = ((Number) p4).intValue();
                int dirtyFlags;
                // Bits masked by 6 are clear when the caller did not say whether the item scope
                // changed, so the composer is asked: 4 means changed, 2 means same.
                if ((flags & 6) == 0) {
                    dirtyFlags = flags | (composer.changed(listItem) ? 4 : i2);
                } else {
                    dirtyFlags = flags;
                }
                // Same for the index in the bits masked by 0x30: 32 means changed, 16 means same.
                if ((flags & 0x30) == 0) {
                    dirtyFlags |= composer.changed(index) ? 32 : i;
                }
                // The body is skipped only when the masked flags equal 146 (2 + 16 + 128): both
                // parameters unchanged, bit 128 set and bit 0 clear. For example, flags 146 skip,
                // while 4 | 16 | 128 = 148 recomposes.
                if (composer.shouldExecute((dirtyFlags & 0x93) != 146, dirtyFlags & 1)) {
                    DatePreset result = (DatePreset) datePresets.get(index);
                    composer.startReplaceGroup(645268819);
                    // Reference comparison: the chip is shown selected only when this row's preset
                    // is the very same object as selected.
                    if (result != selectedEntry) {
                        isMatch = false;
                    }
                    // The action is rebuilt when onSelect or the preset's ordinal changes, or when
                    // nothing is remembered yet (the composer's empty sentinel). Otherwise the
                    // earlier instance is reused, so the chip is not handed a new callback on
                    // every recomposition.
                    boolean invalid = composer.changed(onSelect) | composer.changed(result.ordinal());
                    Object handler = composer.rememberedValue();
                    if (invalid || handler == sentinel) {
                        handler = new SelectPresetAction(onSelect, result, 0);
                        composer.updateRememberedValue(handler);
                    }
                    Chips.filterChip(isMatch, (ComposeAction) handler,
                            ComposableLambdas.create(328881675, new ContentLambda5(result, 0), composer), null, false,
                            null, null, null,
                            StyleHelpers.chipColors(0L, textStyle.selectedContainerColor, textStyle.selectedLabelColor, 0L, composer, 3455),
                            null, null, composer, 384, 3832);
                    // Closes the replace group opened above; on this path start and end must pair,
                    // while the skip path uses skipToGroupEnd instead.
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same flow as case 0 with a different group key and tag 1 for the action and the
            // label lambda; any mode other than 0 lands here.
            default: {
                LazyItemScope listItem = (LazyItemScope) p1;
                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int flags = ((Number) p4).intValue();
                int dirtyFlags;
                if ((flags & 6) == 0) {
                    dirtyFlags = flags | (composer.changed(listItem) ? 4 : i2);
                } else {
                    dirtyFlags = flags;
                }
                if ((flags & 0x30) == 0) {
                    dirtyFlags |= composer.changed(index) ? 32 : i;
                }
                if (composer.shouldExecute((dirtyFlags & 0x93) != 146, dirtyFlags & 1)) {
                    DatePreset rangeName = (DatePreset) datePresets.get(index);
                    composer.startReplaceGroup(-504781751);
                    boolean isLocked = rangeName == selectedEntry;
                    boolean invalid = composer.changed(onSelect) | composer.changed(rangeName.ordinal());
                    Object textScaleConfig = composer.rememberedValue();
                    if (invalid || textScaleConfig == sentinel) {
                        textScaleConfig = new SelectPresetAction(onSelect, rangeName, 1);
                        composer.updateRememberedValue(textScaleConfig);
                    }
                    Chips.filterChip(isLocked, (ComposeAction) textScaleConfig,
                            ComposableLambdas.create(-921452011, new ContentLambda5(rangeName, 1), composer), null, false,
                            null, null, null,
                            StyleHelpers.chipColors(0L, textStyle.selectedContainerColor, textStyle.selectedLabelColor, 0L, composer, 3455),
                            null, null, composer, 384, 3832);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    public EntryListContent(ArrayList items, DatePreset selected, ComposeFunction1 onSelect, DrawingSpec styles, int mode) {
        this.mode = mode;
        this.items = items;
        this.selected = selected;
        this.onSelect = onSelect;
        this.styles = styles;
    }
}
