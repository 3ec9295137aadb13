/*
 * Callback interface, extending StateObserver, that receives each event together with the state
 * owner it came from.
 */
package unnamed;

public interface EventHandler extends StateObserver {
    void onEvent(StateOwnerSource source, StateEvent event);
}
