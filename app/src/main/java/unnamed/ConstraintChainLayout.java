/*
 * Places three children in a layout scope: the first at the origin, the second offset by the first
 * child's extent, and the center child shifted back by half its own extent. Kind 0 uses field e
 * and the second argument of i, and any other kind uses field f_2 and the third argument.
 */
package unnamed;

import java.util.ArrayList;

public final class ConstraintChainLayout implements x61 {
    public final int kind;
    public final ArrayList anchors;
    public final wk2 center;

    public ConstraintChainLayout(ArrayList anchors, wk2 center, int kind) {
        this.kind = kind;
        this.anchors = anchors;
        this.center = center;
    }

    // Places the first two placeables one after the other and centers the third on their boundary.
    @Override
    public final Object invoke(Object obj0) {
        vk2 scope = (vk2) obj0;
        switch (this.kind) {
            case 0: {
                // anchors needs at least two entries, otherwise get throws
                // IndexOutOfBoundsException.
                vk2.j(scope, (wk2) this.anchors.get(0), 0, 0);
                scope.i((wk2) this.anchors.get(1), ((wk2) this.anchors.get(0)).e, 0, 0.0F);
                // With anchors.get(0).e = 100 and center.e = 30, the center goes to 100 - 15 = 85.
                // An odd center.e of 31 also gives 15, because the division is integer.
                scope.i(this.center, ((wk2) this.anchors.get(0)).e - this.center.e / 2, 0, 0.0F);
                return p24.a;
            }
            default: {
                vk2.j(scope, (wk2) this.anchors.get(0), 0, 0);
                scope.i((wk2) this.anchors.get(1), 0, ((wk2) this.anchors.get(0)).f_2, 0.0F);
                scope.i(this.center, 0, ((wk2) this.anchors.get(0)).f_2 - this.center.f_2 / 2, 0.0F);
                return p24.a;
            }
        }
    }
}
