/*
 * Renders one of three demo-mode composables, chosen by kind. Kind 0 builds a full-width, padded
 * box node that holds the exit button, kind 1 shows the demo toolbar, and any other kind shows the
 * toolbar preview. Every branch receives the captured demoMode and onExit values, and every branch
 * returns the shared unit result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;

public final class ExitDemoContent implements CoroutineFunction {

    /**
     * Any value other than 0 or 1 falls to the preview branch.
     */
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
        Object unit = UnitResult.INSTANCE;
        boolean demo = demoMode;
        ComposeAction onExit = this.onExit;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // For example, flags 2 pass false and 0 to shouldExecute, while flags 3 pass true
                // and 1.
                int intValue = ((Integer) obj2).intValue();
                // The body runs only when the composer allows it for these flag bits. Otherwise
                // the whole group is skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier base = Modifier.Companion;
                    // The modifier is built from the inside out. It first takes the full width,
                    // then adds the focus option built with 9, and finally adds 16.0f of padding.
                    Modifier padded = AsyncKt.padding(
                            DashModifiers.chainFocusModifier(DashModifiers.fraction(base, 1.0f), new ModifierOption(9)),
                            16.0f);
                    MeasurePolicy boxPolicy = LayoutPolicies.boxPolicy(TransitionConstants.alignment, false);
                    // The compound key hash is folded to an int with Long.hashCode, and the node
                    // setup below stores that int.
                    int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier resolvedModifier = CoroutineUtilsKt.resolveModifier(composer, padded);
                    ComposeNodes.instance.getClass();
                    Function0<Object> factory = ComposeNodeOps.nodeFactory;
                    // A node is created while inserting and reused otherwise. The
                    // startReusableNode call is closed by end(true) below.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // These calls apply the box policy, the composition locals, the key hash and
                    // the resolved modifier to the node just created or reused. They must run
                    // after the createNode or useNode branch and before the child content.
                    ar1.y(composer, ComposeNodeOps.policy, boxPolicy);
                    ar1.y(composer, ComposeNodeOps.localMap, localMap);
                    ar1.n(composer, hashCode, ComposeNodeOps.hashKey);
                    ar1.v(composer, ComposeNodeOps.initKey);
                    ar1.y(composer, ComposeNodeOps.modifier, resolvedModifier);
                    // The "exitDemoButton" test tag is what UI tests locate. The enabled-style
                    // argument passed is the inverse of demoMode.
                    ProfileKt.ExitButton(
                            this.onExit,
                            TestTagModifiers.testTag(DashModifiers.fraction(base, 1.0f), "exitDemoButton"),
                            !demo,
                            null,
                            null,
                            null,
                            null,
                            null,
                            ComposableLambdas.create(1418145738, new ExitContentLambda(1, demo), composer),
                            composer, 805306416, 504);
                    // This closes the reusable node. Without it, the composer's group nesting
                    // would stay unbalanced for everything composed after it.
                    composer.endNode();
                } else {
                    // When execution is not allowed, the previous output of this group is kept.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                // Kinds 1 and 2 ignore the incoming flags, apart from the Integer cast, and pass
                // changedFlags(1) instead.
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                DashDemo.DemoToolbar(
                        demo,
                        onExit,
                        composer2,
                        CoroutineFlagsKt.changedFlags(1));
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                DashDemo.DemoToolbarPreview(
                        demo,
                        onExit,
                        composer3,
                        CoroutineFlagsKt.changedFlags(1));
                return unit;
        }
    }
}
