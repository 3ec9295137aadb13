package unnamed;

/** The renamer's name for kotlin.jvm.internal.Lambda (a lambda class of the given arity). */
public abstract class AbstractLambda extends kotlin.jvm.internal.Lambda<Object> {
    public AbstractLambda(int arity) {
        super(arity);
    }
}
