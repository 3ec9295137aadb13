package unnamed;

import kotlin.Unit;

/** The default of an optional click callback: does nothing. */
final class EmptyAction implements NullaryCallback {
    EmptyAction(int id) {
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
