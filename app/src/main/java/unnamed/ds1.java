/*
 * A singleton one-argument function, kept in l, whose invoke casts its argument to View and
 * returns a new sg1 built from it.
 */
package unnamed;

import android.view.View;

public final class ds1 extends m71 implements x61 {
    public static final ds1 l;

    static {
        l = new ds1(1, sg1.class, "<init>", "<init>(Landroid/view/View;)V", 0);
    }

    public ds1(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        return new sg1((View) p0);
    }
}
