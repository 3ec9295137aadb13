package unnamed.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ComposeFunction1;

/*
 * The parts of a text field's state (StateHolder3, Compose's LegacyTextFieldState) and of its input modifier
 * (LegacyTextInputElement), written from what those two files read and call.
 */

/** A snapshot state (androidx.compose.runtime.MutableState) holding one value. */
final class SnapshotState implements MutableState<Object> {
    private final MutableState<Object> state;

    SnapshotState(Object value) {
        this.state = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public Object component1() {
        return state.getValue();
    }

    @Override
    public Function1<Object, Unit> component2() {
        return state.component2();
    }
}

/** mutableStateOf(value) as the text field state creates its states. */
final class StateFlowFactory {
    static SnapshotState mutableStateOf(Object value) {
        return new SnapshotState(value);
    }
}

/** The text of a field (an annotated string reduced to its text). */
final class StyledText {
    final String text;

    StyledText(String text) {
        this.text = text;
    }
}

final class StyledTexts {
    static final StyledText EMPTY = new StyledText("");
}

/** A text range packed into a long (start in the high half, end in the low half); ZERO is the empty range at 0. */
final class PackedRange {
    static final long ZERO = 0L;
    final long packed;

    PackedRange(long packed) {
        this.packed = packed;
    }
}

/** A text field value: its text, its selection and its composition range. */
final class TextValue {
    final StyledText text;
    final long selection;
    final PackedRange composition;

    TextValue(StyledText text, long selection, PackedRange composition) {
        this.text = text;
        this.selection = selection;
        this.composition = composition;
    }
}

/** The buffer edits are applied to: the text and the selection. */
final class EditingBuffer {
    StyledText text;
    long selection;

    EditingBuffer(StyledText text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}

/** Keeps the last value sent to the input service and the buffer edit commands change. */
final class EditProcessor {
    TextValue lastValue;
    EditingBuffer buffer;
}

/** A dp value. */
final class FloatValue {
    final float value;

    FloatValue(float value) {
        this.value = value;
    }
}

/** Which selection handles show. */
enum ChargeLoadState {
    None, Selection, Cursor
}

/** The platform input session; attached until it is disposed. */
final class ActiveSession {
    boolean attached = true;

    boolean isAttached() {
        return attached;
    }
}

/** The laid-out text the field draws (read through getTouchPoint). */
final class TouchPoint {
}

/** The floating toolbar shown over the field. */
final class Tooltip {
}

/** The recompose scope the field invalidates. */
final class ScopeHolder {
}

/** The text delegate the field lays out with. */
final class CarouselView {
}

/** The software keyboard controller. */
final class DriveSyncClient {
}

/** Runs the keyboard actions through the keyboard controller. */
final class SyncTracker {
    final DriveSyncClient keyboardController;

    SyncTracker(DriveSyncClient keyboardController) {
        this.keyboardController = keyboardController;
    }
}

/** The channel the field's events go through. */
final class EventChannel {
    final kotlinx.coroutines.channels.Channel<Object> channel =
            kotlinx.coroutines.channels.ChannelKt.Channel(Integer.MAX_VALUE, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
}

final class CoroutineUtils {
    static EventChannel newChannel() {
        return new EventChannel();
    }
}

/** An offset packed into a long; UNSPECIFIED is Offset.Unspecified (two NaN floats). */
final class Dimension {
    static final long UNSPECIFIED = 0x7FC000007FC00000L;
}

/** The field's initial value-change callback (kind 15): does nothing. */
final class StateHolder2 implements ComposeFunction1 {
    final int kind;

    StateHolder2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}

/** The field state's callbacks: kind 2 passes a new value on to onValueChange; the others take their value and do nothing. */
final class HolderCallback implements ComposeFunction1 {
    final StateHolder3 holder;
    final int kind;

    HolderCallback(StateHolder3 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 2) {
            holder.onValueChange.invoke(value);
        }
        return Unit.INSTANCE;
    }
}

/** The input service adapter a text input node registers with. */
final class ServiceAdapter {
    LegacyTextInputNode currentNode;

    void stopInput() {
    }

    void detach(LegacyTextInputNode node) {
        if (currentNode == node) {
            currentNode = null;
        }
    }
}

/** The text field's selection manager. */
final class SelectionManager {
}

/** The node of LegacyTextInputElement: the adapter it is registered with, the field state and the selection manager. */
final class LegacyTextInputNode extends State {
    boolean isAttached;
    ServiceAdapter currentServiceAdapter;
    StateHolder3 legacyTextFieldState;
    SelectionManager textFieldSelectionManager;

    LegacyTextInputNode(ServiceAdapter serviceAdapter, StateHolder3 legacyTextFieldState, SelectionManager textFieldSelectionManager) {
        this.currentServiceAdapter = serviceAdapter;
        this.legacyTextFieldState = legacyTextFieldState;
        this.textFieldSelectionManager = textFieldSelectionManager;
    }

    @Override
    public void onAttach() {
        isAttached = true;
        currentServiceAdapter.currentNode = this;
    }

    @Override
    public void onDetach() {
        currentServiceAdapter.detach(this);
        isAttached = false;
    }
}

final class Preconditions {
    static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    static void warn(String message) {
        android.util.Log.w("TextInput", message);
    }
}
