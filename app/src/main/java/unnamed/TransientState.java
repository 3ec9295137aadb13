package unnamed;

/** Something shown for a while (a tooltip, a snackbar) that can be dismissed. */
public interface TransientState {
    boolean isShown();

    void dismiss();
}
