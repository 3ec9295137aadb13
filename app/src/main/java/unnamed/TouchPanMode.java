package unnamed;

/**
 * Declaration order fixes ordinal(), so reordering the constants changes any stored ordinal.
 */
public enum TouchPanMode {
    TWO_FINGER_PAN,
    INERT,
    FULL
}
