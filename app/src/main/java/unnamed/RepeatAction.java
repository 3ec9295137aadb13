package unnamed;

/**
 * Receiver of SqlQueryFunction kind 6: runs an action at count consecutive indexes (-1 means the
 * default of 2).
 */
public abstract class RepeatAction {
    public int count = -1;

    public abstract void runAt(int index);
}
