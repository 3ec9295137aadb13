package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

/** Walks a list iterator backwards: next() is the previous element (osmdroid's overlaysReversed). */
public final class ReverseOverlayIterator implements Iterator {
    public final ListIterator iterator;

    public ReverseOverlayIterator(ListIterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasPrevious();
    }

    @Override
    public Object next() {
        return iterator.previous();
    }
}
