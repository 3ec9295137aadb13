package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** R8 name of Kotlin's FunctionReferenceImpl. */
public abstract class m71 extends FunctionReferenceImpl {
    public m71(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    // DispatchLambda: the bound form; f_2 is the bound receiver the invoke acts on (extraFlags is not kept)
    public Object f_2;

    public m71(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags);
        this.f_2 = receiver;
    }
}
