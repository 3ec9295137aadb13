/*
 * Holds one config; a null config throws at construction through getClass.
 */
package unnamed;

public final class StateHolder5 {
    public final StateConfig config;
    
    public StateHolder5(StateConfig config) {
        super();
        config.getClass();
        this.config = config;
    }
}
