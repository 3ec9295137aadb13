/*
 * Placement lambda over a list of measured children, placed in list order, with kind choosing the
 * mode. Kind 0 places each Placeable at the origin. Kind 1 walks each MeasuredItem and places
 * every one of its placeables at its stored pair of offsets plus the item's offset. It uses
 * absolute placement for vertical items and relative placement otherwise. Any other kind places
 * each Placeable at the origin through relative placement.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

public final class ListIterationLambda implements ComposeFunction1 {
    public final int kind;
    public final ArrayList items;

    public ListIterationLambda(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object unit = p24.a;
        ArrayList items = this.items;
        switch (kind) {
            case 0: {
                Placeable.PlacementScope placer = (Placeable.PlacementScope) obj;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    Placer.placeAt(placer, (Placeable) items.get(i), 0, 0);
                }
                return unit;
            }
            case 1: {
                Placeable.PlacementScope placer = (Placeable.PlacementScope) obj;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    MeasuredItem item = (MeasuredItem) items.get(i);
                    List placeableInfos = item.placeables;
                    boolean isVertical = item.isVertical;
                    // A position of Integer.MIN_VALUE marks an item that has not been positioned,
                    // and it is reported through StateChecks.fail before any placement.
                    if (item.position == Integer.MIN_VALUE) {
                        StateChecks.fail("position() should be called first");
                    }
                    int placeableCount = placeableInfos.size();
                    for (int j = 0; j < placeableCount; j++) {
                        Placeable placeable = (Placeable) placeableInfos.get(j);
                        int[] offsets = item.offsets;
                        // offsets holds one x,y pair per placeable, so placeable j reads
                        // offsets[2j] and offsets[2j+1]; for example, j = 1 reads indices 2 and 3.
                        int index = j * 2;
                        // x goes to the high 32 bits, and y is masked to the low 32 bits so that a
                        // negative y such as -1 cannot overwrite x with sign bits.
                        int x = offsets[index];
                        // Packs both coordinates into one long and adds the item's offset
                        long coordinates = FloatOffsetValue.plus(offsets[index + 1] & 0xffffffffL | (long) x << 32, item.offset);
                        // Vertical items are placed at the absolute offset; the others use the
                        // relative variant.
                        if (isVertical) {
                            Placer.placeAtOffset(placer, placeable, coordinates);
                        } else {
                            Placer.placeRelativeAtOffset(placer, placeable, coordinates);
                        }
                    }
                }
                return unit;
            }
            default: {
                Placeable.PlacementScope placer = (Placeable.PlacementScope) obj;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    Placer.placeRelativeAt(placer, (Placeable) items.get(i), 0, 0);
                }
                return unit;
            }
        }
    }
}
