package unnamed;

import java.util.Map;
import java.util.Set;

/** Glance's layout configuration in memory (SuspendLambdaTask kind 10): b each layout node's index, e the indices in use. */
public final class km1 {
    public final Map b;
    public final Set e;

    public km1(Map b, Set e) {
        this.b = b;
        this.e = e;
    }
}
