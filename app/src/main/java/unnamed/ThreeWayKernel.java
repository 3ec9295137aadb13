/*
 * Change operation whose execute reads three int arguments at indices 0, 1 and 2 and passes them
 * in that order to the applier's move.
 */
package unnamed;

public final class ThreeWayKernel extends ChangeOperation {
    public static final ThreeWayKernel DEFAULT = new ThreeWayKernel(3, 0, 2);

    public ThreeWayKernel(int mid, int right, int radius) {
        super(mid, right, radius);
    }

    @Override
    public final void execute(OperationArgs indices, TreeApplier dst, SlotEditor offset, RememberTracker size, ErrorContext active) {
        dst.move(indices.intAt(0), indices.intAt(1), indices.intAt(2));
    }
}
