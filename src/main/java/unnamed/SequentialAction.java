package unnamed;

/**
 * Calls first and then second with the same argument; both variants behave identically. If first
 * throws, second never runs.
 */
public final class SequentialAction implements UnaryFunction {
    public final int variant;
    public final UnaryFunction first;
    public final UnaryFunction second;

    public SequentialAction(UnaryFunction first, UnaryFunction second, int i) {
        this.variant = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                this.first.invoke(obj);
                this.second.invoke(obj);
                return Unit.INSTANCE;
            default:
                this.first.invoke(obj);
                this.second.invoke(obj);
                return Unit.INSTANCE;
        }
    }
}
