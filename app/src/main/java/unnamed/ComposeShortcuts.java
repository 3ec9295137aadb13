package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The renamer's shortcuts: a path started at a point; a node's key hash set if changed, then the hook applied. */
@SuppressWarnings("rawtypes")
public final class ComposeShortcuts {
    private ComposeShortcuts() {
    }

    public static PathBuilder pathFrom(float x, float y) {
        return new PathBuilder().moveTo(x, y);
    }

    /** LabeledItemRow: the row node's key hash, then the reuse check (ComposeNode.java's no-op NodeAction). */
    public static void updateKeyHash(int hash, Composer composer, Object setter, Composer same, Object check) {
        NodeUpdates.updateKey(composer, hash, setter);
        NodeUpdates.applyCheck(same, check);
    }

    public static void applyKeyHash(int hash, Composer composer, Function2 setter, Composer same, Function1 hook) {
        StatsNodes.updateIfChanged(composer, hash, setter);
        StatsNodes.applyHook(same, hook);
    }

    /** CarStatusComposables: a string resource read inside a replace group of [key]. */
    public static String groupedString(Composer composer, int key, int id, Composer same, boolean unused) {
        composer.startReplaceGroup(key);
        String text = ContentModifier.stringResource(id, composer);
        same.endReplaceGroup();
        return text;
    }

    /** CarStatusComposables: a node's key hash set if changed, then the init step (NodeUpdater.init). */
    public static void setHashAndInit(int hash, Composer composer, Object setter, Composer same, NodeInit init) {
        NodeUpdater.setKeyHash(composer, hash, setter);
        NodeUpdater.init(same, init);
    }

    /** CarImageComposables: closes the node (end(true)) and puts a gap of [height] below it. */
    public static void endWithSpacer(Composer composer, boolean node, androidx.compose.ui.Modifier modifier, float height, Composer same) {
        StringBuilderUtils.closeAndSpace(composer, node, modifier, height, same);
    }
}
