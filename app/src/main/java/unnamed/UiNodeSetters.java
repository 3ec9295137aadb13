package unnamed;

/** ComposeUiNode's constructor and setters under AppComposeUtils' names (ComposeNode holds them). */
public final class UiNodeSetters {
    private UiNodeSetters() {
    }

    public static final NodeFactory factory = ComposeNode.factory;
    public static final NodeSetter setMeasurePolicy = ComposeNode.setMeasurePolicy;
    public static final NodeSetter setLocalMap = ComposeNode.setDensity;
    public static final NodeSetter setKeyHash = ComposeNode.setCompositeKeyHash;
    public static final NodeSetter setModifier = ComposeNode.setModifier;
    public static final NodeInitializer initialize = NodeInitializer.INSTANCE;
    // TripSummaryContent3: the same constructor and locals setter, and the reconcile step (ComposeNode.skipPass)
    public static final NodeFactory nodeFactory = ComposeNode.factory;
    public static final NodeSetter setLocals = ComposeNode.setDensity;
    public static final NodeCallback applyDeferred = ComposeNode.skipPass;
    // ScreenLambda: the same constructor under its name, and the node check (nothing to check)
    public static final NodeConstructor constructor = new NodeConstructor(ComposeNode.factory);
    public static final NodeCheck checkNode = new NodeCheck();
}
