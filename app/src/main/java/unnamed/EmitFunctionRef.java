/*
 * Wraps FlowSink.emit as a three-argument function reference whose invoke casts the collector and
 * continuation and forwards the value.
 */
package unnamed;

public final class EmitFunctionRef extends FunctionReferenceBase implements ComposableFunction {
    /**
     * One shared instance; the signature string is emit's JVM descriptor.
     */
    public static final EmitFunctionRef INSTANCE = new EmitFunctionRef(3, FlowSink.class, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitFunctionRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowSink) collector).emit(value, (ContinuationHandle) continuation);
    }
}
