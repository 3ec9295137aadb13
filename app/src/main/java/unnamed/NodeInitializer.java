package unnamed;

/** The node's init step, which the runtime in the build folds into its setters (NodeUpdater.initialize does nothing). */
public final class NodeInitializer {
    static final NodeInitializer INSTANCE = new NodeInitializer();

    private NodeInitializer() {
    }
}
