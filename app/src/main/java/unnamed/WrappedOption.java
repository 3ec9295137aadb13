package unnamed;

/** A menu option wrapping the value it stands for. */
public final class WrappedOption {
    public final Object value;

    public WrappedOption(Object value) {
        this.value = value;
    }
}
