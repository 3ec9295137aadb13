package unnamed;

import androidx.compose.material3.SheetValue;

/** A sheet's positions (material3 SheetValue). */
public final class SheetPosition {
    public static final SheetValue Expanded = SheetValue.Expanded;

    private SheetPosition() {
    }
}
