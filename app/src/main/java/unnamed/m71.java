package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** R8 name of Kotlin's FunctionReferenceImpl. */
public abstract class m71 extends FunctionReferenceImpl {
    public m71(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
