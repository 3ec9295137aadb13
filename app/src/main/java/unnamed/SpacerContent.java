/*
 * A shared single instance built with arguments 0, 0 and 3. Its apply step calls sq1.w with the
 * slots, the args and 0, then calls slots.j().
 */
package unnamed;

public final class SpacerContent extends pe2 {
    public static final SpacerContent INSTANCE = new SpacerContent(0, 0, 3);

    @Override
    public final void a(s10 target, og args, tb3 slots, rt2 observer, qe2 context) {
        sq1.w(slots, args, 0);
        slots.j();
    }

    public SpacerContent(int intArgs, int objectArgs, int kind) {
        super(intArgs, objectArgs, kind);
    }
}
