/*
 * Supplies the read behavior for an abstract list type whose element operations each return a q0.
 * Membership goes through indexOf, iteration starts a list iterator at index 0, and subList wraps
 * this list in an xe1 with the given bounds. e bulk-adds by filling a fresh builder from f and
 * building the result.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class q0 extends j0 {
    public abstract q0 b(int index, Object element);

    public abstract q0 c(Object element);

    public abstract rk2 f();

    public abstract q0 g(p0 predicate);

    public abstract q0 h(int index);

    public abstract q0 i(int index, Object element);

    public q0() {
        super(0);
    }

    @Override
    public final boolean contains(Object element) {
        // Absence is signaled by indexOf returning -1, so indexOf's equality rule decides
        // membership.
        return indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Iterable iterable = (Iterable) elements;
        // An empty collection returns true at once; otherwise the loop stops at the first element
        // that is not contained.
        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
            return true;
        }
        for (Object element : iterable) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    public q0 e(Collection elements) {
        rk2 newBuilder = f();
        newBuilder.addAll(elements);
        return newBuilder.c();
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        return new xe1(this, fromIndex, toIndex);
    }
}
