package unnamed;

public final class ExitDemoContent implements CoroutineFunction {

    public final int kind;
    public final boolean demoMode;
    public final ComposeAction onExit;

    /**
     * Always kind 0, the exit button layout. The other constructor ignores its third argument.
     */
    public ExitDemoContent(boolean demoMode, ComposeAction onExit) {
        this.kind = 0;
        this.demoMode = demoMode;
        this.onExit = onExit;
    }

    public ExitDemoContent(boolean demoMode, ComposeAction onExit, int unused, int kind) {
        this.kind = kind;
        this.demoMode = demoMode;
        this.onExit = onExit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitResult unit = UnitResult.INSTANCE;
        boolean demo = demoMode;
        ComposeAction onExit = this.onExit;
        switch (kind) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The body runs only when the composer allows it for these flag bits. Otherwise
                // the whole group is skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Modifier3 base = Modifier3.INSTANCE;
                    UiModifier padded = AsyncKt.padding(
                            ItemProviderBase.chainFocusModifier(SizeModifiers.fraction(base, 1.0f), new ModifierOption(9)),
                            16.0f);
                    BoxLayoutPolicy boxPolicy = LayoutPolicies.boxPolicy(TransitionConstants.alignment, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    UiModifier resolvedModifier = CoroutineUtilsKt.resolveModifier(composer, padded);
                    ComposeNodes.instance.getClass();
                    NodeFactory factory = ComposeNodeOps.nodeFactory;
                    // A node is created while inserting and reused otherwise. The
                    // startReusableNode call is closed by end(true) below.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    TripMerger.set(composer, ComposeNodeOps.policy, boxPolicy);
                    TripMerger.set(composer, ComposeNodeOps.localMap, localMap);
                    TripMerger.setInt(composer, hashCode, ComposeNodeOps.hashKey);
                    TripMerger.init(composer, ComposeNodeOps.initKey);
                    TripMerger.set(composer, ComposeNodeOps.modifier, resolvedModifier);
                    // The "exitDemoButton" test tag is what UI tests locate. The enabled-style
                    // argument passed is the inverse of demoMode.
                    ProfileKt.ExitButton(
                            this.onExit,
                            TestTagModifiers.testTag(SizeModifiers.fraction(base, 1.0f), "exitDemoButton"),
                            !demo,
                            null,
                            null,
                            null,
                            null,
                            null,
                            ComposableLambdas.composableLambda(1418145738, new ExitContentLambda(1, demo), composer),
                            composer, 805306416, 504);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                ColorHelper.DemoToolbar(
                        demo,
                        onExit,
                        composer2,
                        CoroutineFlagsKt.changedFlags(1));
                return unit;
            default:
                UiComposer composer3 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                ColorHelper.DemoToolbarPreview(
                        demo,
                        onExit,
                        composer3,
                        CoroutineFlagsKt.changedFlags(1));
                return unit;
        }
    }
}
