/*
 * Function1 that runs two functions in turn on the same argument, ignores both results and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SequentialAction implements Function1 {
    public final int variant;
    public final Function1 first;
    public final Function1 second;

    public SequentialAction(Function1 first, Function1 second, int i) {
        this.variant = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every variant value takes the same steps: first, then second. If first throws, second
        // does not run.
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
