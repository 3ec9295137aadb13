/*
 * Models a Glance box element with a modifier, a content alignment that starts at top-start, and
 * the children list inherited from RemoteViewsNode. copy produces a new tree of its own.
 */
package unnamed;

import androidx.glance.Emittable;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.Alignment;

import java.util.ArrayList;

public final class EmittableBox extends RemoteViewsNode {
    public GlanceModifier modifier = GlanceModifier.Companion;
    public Alignment contentAlignment = Alignment.Companion.getTopStart();

    public EmittableBox() {
        super(0, 3);
    }

    @Override
    public final CopyableNode copy() {
        // The copy shares the same modifier and alignment references. Each child is copied through
        // its own copy method, so nested boxes are copied recursively and the new child list is
        // separate from this one.
        EmittableBox hw = new EmittableBox();
        hw.modifier = this.modifier;
        hw.contentAlignment = this.contentAlignment;
        ArrayList children = this.children;
        ArrayList arrayList = new ArrayList<>(ArrayUtils.collectionSizeOrDefault(children, 10));
        int size = children.size();
        int i = 0;
        while (i < size) {
            Object child = children.get(i);
            i++;
            arrayList.add(((Emittable) child).copy());
        }
        hw.children.addAll(arrayList);
        return hw;
    }

    @Override
    public final GlanceModifier getModifier() {
        return this.modifier;
    }

    @Override
    public final void setModifier(GlanceModifier modifier) {
        this.modifier = modifier;
    }

    @Override
    public final String toString() {
        return "EmittableBox(modifier=" + this.modifier + ", contentAlignment=" + this.contentAlignment + "children=[\n" + childrenToString() + "\n])";
    }
}
