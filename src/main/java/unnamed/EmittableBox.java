package unnamed;

import java.util.ArrayList;

public final class EmittableBox extends RemoteViewsNode {
    public NodeModifier modifier = ModifierDefaults.EMPTY;
    public BoxAlignment contentAlignment = BoxAlignment.DEFAULT;

    public EmittableBox() {
        super(0, 3);
    }

    @Override
    public final CopyableNode copy() {
        // The modifier and alignment are shared by reference. The children are copied one by one
        // through their own copy().
        EmittableBox hw = new EmittableBox();
        hw.modifier = this.modifier;
        hw.contentAlignment = this.contentAlignment;
        ArrayList children = this.children;
        // The list is presized to the child count, or 10 when that size is unknown.
        ArrayList arrayList = new ArrayList<>(ArrayUtils.collectionSizeOrDefault(children, 10));
        int size = children.size();
        int i = 0;
        while (i < size) {
            Object child = children.get(i);
            i++;
            arrayList.add(((CopyableNode) child).copy());
        }
        hw.children.addAll(arrayList);
        return hw;
    }

    @Override
    public final NodeModifier getModifier() {
        return this.modifier;
    }

    @Override
    public final void setModifier(NodeModifier modifier) {
        this.modifier = modifier;
    }

    @Override
    public final String toString() {
        return "EmittableBox(modifier=" + this.modifier + ", contentAlignment=" + this.contentAlignment + "children=[\n" + childrenToString() + "\n])";
    }
}
