/*
 * Sets its size at construction by packing height into the upper 32 bits and width into the lower
 * 32 bits of one long passed to p0; every class id packs it the same way. h0 reports
 * Integer.MIN_VALUE for every line.
 */
package unnamed;

public final class q01 extends wk2 {
    public final int j;

    public q01(int height, int width, int classId) {
        super();
        this.j = classId;
        switch (classId) {
            case 1:
                // Width is masked to its low 32 bits so a negative width cannot overwrite the
                // height bits; height 3 and width 5 pack to 12884901893.
                p0(width & 0xffffffffL | (long) height << 32);
                return;
            case 2:
                p0(width & 0xffffffffL | (long) height << 32);
                return;
            default:
                p0(width & 0xffffffffL | (long) height << 32);
                return;
        }
    }

    @Override
    public final void n0(long position, float zIndex, x61 block) {
        int classId = this.j;
    }

    private final void s0(long position, float zIndex, x61 block) {
    }

    private final void t0(long position, float zIndex, x61 block) {
    }

    private final void v0(long position, float zIndex, x61 block) {
    }

    @Override
    public final int h0(k5 line) {
        switch (this.j) {
            case 0:
                return Integer.MIN_VALUE;
            case 1:
                return Integer.MIN_VALUE;
            default:
                return Integer.MIN_VALUE;
        }
    }
}
