/*
 * Captures five doubles and a DrawingSpec. When invoked with a Composer and an Integer, it passes
 * them to ProfileKt.profileContent with flags from cq1.t(1) and returns p24.a.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ProfileScreenLambda implements b71 {
    public final double first;
    public final double second;
    public final double third;
    public final double fourth;
    public final double fifth;
    public final DrawingSpec spec;

    public ProfileScreenLambda(double first, double second, double third, double fourth, double fifth, DrawingSpec spec, int changed) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.spec = spec;
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = cq1.t(1);
        ProfileKt.profileContent(this.first, this.second, this.third, this.fourth, this.fifth, this.spec, composer, flags);
        return p24.a;
    }
}
