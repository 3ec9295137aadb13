package unnamed;

import kotlin.Unit;

/** A default one-argument block that does nothing (3: the car image action; 24: the card's semantics, none added). */
final class DefaultLambda implements UnaryCallback {
    DefaultLambda(int id) {
    }

    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
