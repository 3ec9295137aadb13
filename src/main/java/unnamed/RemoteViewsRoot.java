package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class RemoteViewsRoot extends RemoteViewsNode {
    public final int depth;
    public Modifier modifier;

    public RemoteViewsRoot(int depth) {
        super(depth, 2);
        this.depth = depth;
        this.modifier = EmptyModifier.INSTANCE;
    }

    @Override
    public final WidgetElement copy() {
        // The copy shares this root's modifier object but copies each child recursively, so
        // changes to the copy's child list never reach this tree.
        RemoteViewsRoot remoteViewsRoot = new RemoteViewsRoot(depth);
        remoteViewsRoot.setModifier(getModifier());
        ArrayList childList = this.children;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(childList, 10));
        Iterator it = childList.iterator();
        while (it.hasNext()) {
            arrayList.add(((WidgetElement) it.next()).copy());
        }
        remoteViewsRoot.children.addAll(arrayList);
        return remoteViewsRoot;
    }

    @Override
    public final Modifier getModifier() {
        return this.modifier;
    }

    @Override
    public final void setModifier(Modifier modifier) {
        this.modifier = modifier;
    }

    @Override
    public final String toString() {
        return "RemoteViewsRoot(modifier=" + getModifier() + ", children=[\n" + describeChildren() + "\n])";
    }
}
