/*
 * Three phases: focused, or unfocused and split by emptiness.
 */
package unnamed;

public enum FieldFocusPhase {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty;
}
