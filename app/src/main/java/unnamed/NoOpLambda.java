package unnamed;

import kotlin.Unit;

/** The default of an optional one-argument callback: ignores its argument. */
final class NoOpLambda implements UnaryCallback {
    NoOpLambda(int id) {
    }

    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
