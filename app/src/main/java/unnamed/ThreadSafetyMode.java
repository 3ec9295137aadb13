/*
 * Lists three thread-safety levels, SYNCHRONIZED, PUBLICATION and NONE, in that ordinal order.
 */
package unnamed;

public enum ThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
