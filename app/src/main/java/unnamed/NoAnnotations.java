package unnamed;

import java.lang.annotation.Annotation;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** The empty set the Moshi adapters pass as "no qualifier annotations" (Kotlin's emptySet()). */
public final class NoAnnotations extends AbstractSet<Annotation> {
    public static final NoAnnotations EMPTY = new NoAnnotations();
    public static final NoAnnotations INSTANCE = EMPTY;
    public static final NoAnnotations NONE = EMPTY;

    private NoAnnotations() {
    }

    @Override
    public Iterator<Annotation> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
