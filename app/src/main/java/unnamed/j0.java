package unnamed;

import java.util.AbstractList;

/** A read-only list base (Kotlin's AbstractList as R8 names it; the int is unused by its callers). */
public abstract class j0 extends AbstractList {
    public j0(int unused) {
        super();
    }
}
