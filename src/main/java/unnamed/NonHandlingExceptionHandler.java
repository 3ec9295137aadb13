package unnamed;

public final class NonHandlingExceptionHandler extends JobBase {
    @Override
    public final boolean handlesFailure(Throwable cause) {
        return false;
    }

    public NonHandlingExceptionHandler(ParentJob parent) {
        super(parent);
    }
}
