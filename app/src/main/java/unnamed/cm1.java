package unnamed;

import kotlin.jvm.internal.Lambda;

/** R8 name of Kotlin's Lambda (a function object of the given arity). */
public abstract class cm1 extends Lambda<Object> {
    public cm1(int arity) {
        super(arity);
    }
}
