/*
 * Iterates over the slots of an lx1 and yields, depending on kind, a jx1 built from the slot index
 * (0), the element of the map's e array (1), or the element of its f_2 array (any other kind).
 * Each next call runs b() and checks the cursor e against the map's j bound. It then records the
 * index in f_2, advances e and calls c(). Past the bound it calls cp3.j() and returns null.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedCollectionIterator extends kx1 implements Iterator, xk1 {
    public final int kind;

    public IndexedCollectionIterator(lx1 map, int i) {
        super(0);
        this.kind = i;
        map.getClass();
        h = map;
        // Stays -1 until next returns an element.
        f_2 = -1;
        // Takes l from the map at construction time.
        g = map.l;
        c();
    }

    @Override
    public final Object next() {
        int kind = this.kind;
        Object value = null;
        switch (kind) {
            case 0:
                b();
                if (e < ((lx1) h).j) {
                    int i = this.e;
                    this.e = i + 1;
                    this.f_2 = i;
                    value = new jx1((lx1) h, i);
                    c();
                } else {
                    cp3.j();
                }
                return value;
            case 1:
                b();
                if (e < ((lx1) h).j) {
                    int i = this.e;
                    this.e = i + 1;
                    this.f_2 = i;
                    value = ((lx1) h).e[i];
                    c();
                } else {
                    cp3.j();
                }
                return value;
            default:
                b();
                if (e < ((lx1) h).j) {
                    int i = this.e;
                    this.e = i + 1;
                    this.f_2 = i;
                    Object[] entries = ((lx1) h).f_2;
                    entries.getClass();
                    value = entries[this.f_2];
                    c();
                } else {
                    cp3.j();
                }
                return value;
        }
    }
}
