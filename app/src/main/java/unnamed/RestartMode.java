/*
 * Two modes, Restart and Reverse, with Restart at ordinal 0.
 */
package unnamed;

public enum RestartMode {
    Restart,

    Reverse
}
