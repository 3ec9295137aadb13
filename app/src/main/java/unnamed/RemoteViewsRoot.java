/*
 * Holds the root of a widget element tree: a replaceable modifier plus the children list kept by
 * RemoteViewsNode, with a copy that duplicates every child and a text form that lists the
 * children.
 */
package unnamed;

import androidx.glance.Emittable;
import androidx.glance.GlanceModifier;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class RemoteViewsRoot extends RemoteViewsNode {
    public final int depth;
    public GlanceModifier modifier;

    public RemoteViewsRoot(int depth) {
        super(depth, 2);
        this.depth = depth;
        // Starts with the empty Glance modifier, so getModifier returns null only after
        // setModifier is given null.
        this.modifier = GlanceModifier.Companion;
    }

    @Override
    public final WidgetElement copy() {
        // The copy shares this root's modifier object but copies each child recursively, so
        // changes to the copy's child list never reach this tree.
        RemoteViewsRoot remoteViewsRoot = new RemoteViewsRoot(depth);
        remoteViewsRoot.setModifier(getModifier());
        ArrayList childList = this.children;
        // An ArrayList is a Collection, so the capacity hint is the exact child count; 10 would
        // apply only to other iterables.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(childList, 10));
        Iterator it = childList.iterator();
        while (it.hasNext()) {
            arrayList.add(((Emittable) it.next()).copy());
        }
        remoteViewsRoot.children.addAll(arrayList);
        return remoteViewsRoot;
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
        return "RemoteViewsRoot(modifier=" + getModifier() + ", children=[\n" + describeChildren() + "\n])";
    }
}
