/*
 * Slot-table operation that reads a group and an anchor from its object arguments, resolves the
 * anchor against the group, and writes the result at that anchor between writer open and close.
 */
package unnamed;

public final class TextDrawModifier extends SlotOperation {
    /**
     * Shared instance with 0 int arguments, 2 object arguments and tag 1, which matches the two
     * objects that draw reads.
     */
    public static final TextDrawModifier DEFAULT = new TextDrawModifier(0, 2, 1);

    @Override
    public final void draw(OperationArgs args, NodeApplier applier, SlotWriterSpec writer, RememberTracker tracker, OperationContext context) {
        SlotAnchor anchor = (SlotAnchor) args.get(1);
        SlotGroup group = (SlotGroup) args.get(0);
        writer.open();
        group.getClass();
        writer.write(anchor, anchor.resolve(group));
        writer.close();
    }

    public TextDrawModifier(int intCount, int objectCount, int tag) {
        super(intCount, objectCount, tag);
    }
}
