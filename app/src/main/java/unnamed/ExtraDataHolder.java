package unnamed;

/**
 * BaseState subtype carrying one int that is set once at construction.
 */
public final class ExtraDataHolder extends BaseState {
    public final int extra;

    public ExtraDataHolder(int i) {
        this.extra = i;
    }
}
