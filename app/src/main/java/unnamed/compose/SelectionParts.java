package unnamed.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import unnamed.ComposeFunction1;

/*
 * The parts of SelectionDragGesture (the touch-selection observer of Compose's text field selection manager) written
 * from what that file reads and calls. (In package unnamed, Request, NullValueThrower and ColorMath stand for other
 * classes.)
 */

/** A drag gesture's callbacks. */
interface Request {
    void onStart(long position, NullValueThrower adjustment);

    void onStop();

    void onUp();

    void onDown();

    void onDrag(long delta);

    void onCancel();
}

/** How a selection is adjusted while dragging: not at all, or to whole words. */
final class NullValueThrower {
    final String name;

    NullValueThrower(String name) {
        this.name = name;
    }
}

final class SelectionAdjusters {
    static final NullValueThrower None = new NullValueThrower("None");
    static final NullValueThrower Word = new NullValueThrower("Word");
}

/** A value held in a snapshot state. */
final class ObservableState {
    final MutableState<Object> state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    Object getValue() {
        return state.getValue();
    }

    void setValue(Object value) {
        state.setValue(value);
    }
}

/** A point packed as two floats' bits (x high, y low). */
final class ColorMath {
    final long packed;

    ColorMath(long packed) {
        this.packed = packed;
    }

    static long plus(long first, long second) {
        float x = Float.intBitsToFloat((int) (first >> 32)) + Float.intBitsToFloat((int) (second >> 32));
        float y = Float.intBitsToFloat((int) first) + Float.intBitsToFloat((int) second);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}

enum HandleType {
    SelectionStart, SelectionEnd, Cursor
}

enum SelectionMode {
    None, Cursor, Selection
}

/** A text range packed as start (high) and end (low). */
final class SelectionRange {
    static final long ZERO = 0L;
    final long packed;

    SelectionRange(long packed) {
        this.packed = packed;
    }

    static boolean sameSelection(long packed, SelectionRange range) {
        return range != null && range.packed == packed;
    }

    static boolean isCollapsed(long packed) {
        return (int) (packed >> 32) == (int) packed;
    }
}

final class TextRanges {
    static long rangeOf(int start, int end) {
        return (long) start << 32 | end & 0xffffffffL;
    }
}

/** A text: its characters. */
final class Annotated {
    final String text;

    Annotated(String text) {
        this.text = text;
    }
}

/** A text field's value: the text and its selection. */
final class EditValue {
    final Annotated annotated;
    final long selection;

    EditValue(Annotated annotated, long selection) {
        this.annotated = annotated;
        this.selection = selection;
    }

    /** copy(annotated, selection); bit 1 of defaults keeps the annotated text, bit 4 the composition. */
    static EditValue copy$default(EditValue value, Annotated annotated, long selection, int defaults) {
        return new EditValue((defaults & 1) != 0 || annotated == null ? value.annotated : annotated, selection);
    }
}

/** Maps offsets between the original and the transformed text. */
interface OffsetTranslator {
    int mapOffset(int offset);
}

interface HapticHandler {
    void performHaptic(int type);
}

/** A laid-out text: whether a position is over it, and the character offset at a position. */
interface TextLayout {
    boolean containsOffset(long position);

    int getOffsetForPosition(long position, boolean coerceInVisibleBounds);
}

/** The field's layout and its handle visibility states. */
final class TextLayoutHolder {
    TextLayout layout;
    final ObservableState startHandleVisible = new ObservableState();
    final ObservableState endHandleVisible = new ObservableState();
    final ObservableState cursorHandleVisible = new ObservableState();

    TextLayout getLocation() {
        return layout;
    }
}

final class HandleVisibility {
    /** A handle shows while the field has a layout and is editable. */
    static boolean canShowHandle(SelectionState state, boolean isStartHandle) {
        return state.layoutHolder != null && state.layoutHolder.getLocation() != null && state.editable;
    }
}

/** The text field's selection state that a drag changes. */
final class SelectionState {
    final ObservableState draggingHandle = new ObservableState();
    final ObservableState dragPosition = new ObservableState();
    TextLayoutHolder layoutHolder;
    OffsetTranslator offsetMapping = offset -> offset;
    HapticHandler hapticHandler;
    ComposeFunction1 onValueChange;
    EditValue value = new EditValue(new Annotated(""), 0L);
    SelectionRange pendingSelection;
    SelectionRange selectionOverride;
    SelectionMode selectionMode = SelectionMode.None;
    boolean editable = true;
    boolean enabled = true;
    boolean showToolbar;
    int focusOffset = -1;
    long dragStart;
    long dragDelta;

    boolean canSelect() {
        return enabled;
    }

    EditValue textValue() {
        return value;
    }

    void updateHandles() {
    }

    void updateToolbar(boolean show) {
        showToolbar = show;
    }

    void setShowToolbar(boolean show) {
        showToolbar = show;
    }

    void setSelectionMode(SelectionMode mode) {
        selectionMode = mode;
    }

    ColorMath currentDragPosition() {
        return (ColorMath) dragPosition.getValue();
    }

    static EditValue copyWithAdjustedSelection(Annotated annotated, long selection) {
        return new EditValue(annotated, selection);
    }

    /**
     * The selection from the current one's start (or from the touched offset on a new selection) to the offset at
     * position, widened to whole words with the Word adjustment; a changed selection goes to onValueChange.
     */
    static long updateSelection(SelectionState state, EditValue value, long position, boolean isStartHandle,
            boolean isStartOfSelection, NullValueThrower adjustment, boolean isTouch) {
        TextLayout layout = state.layoutHolder != null ? state.layoutHolder.getLocation() : null;
        if (layout == null) {
            return SelectionRange.ZERO;
        }
        String text = value.annotated.text;
        int offset = Math.max(0, Math.min(state.offsetMapping.mapOffset(layout.getOffsetForPosition(position, false)), text.length()));
        int start = SelectionRange.isCollapsed(value.selection) ? offset : (int) (value.selection >> 32);
        int end = offset;
        if (adjustment == SelectionAdjusters.Word) {
            int low = Math.min(start, end);
            int high = Math.max(start, end);
            while (low > 0 && Character.isLetterOrDigit(text.charAt(low - 1))) {
                low--;
            }
            while (high < text.length() && Character.isLetterOrDigit(text.charAt(high))) {
                high++;
            }
            start = start <= end ? low : high;
            end = start == low ? high : low;
        }
        long selection = TextRanges.rangeOf(start, end);
        if (selection != value.selection) {
            if (state.hapticHandler != null) {
                state.hapticHandler.performHaptic(9);
            }
            state.value = new EditValue(value.annotated, selection);
            if (state.onValueChange != null) {
                state.onValueChange.invoke(state.value);
            }
        }
        return selection;
    }

    /** Tells the handles a drag ended on [selection]: it becomes the field's selection. */
    static void notifyHandles(SelectionState state, SelectionRange selection) {
        if (selection != null && selection.packed != state.value.selection) {
            state.value = new EditValue(state.value.annotated, selection.packed);
            if (state.onValueChange != null) {
                state.onValueChange.invoke(state.value);
            }
        }
    }
}
