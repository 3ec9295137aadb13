package unnamed.compose;

/**
 * Compose's drawing canvas (androidx.compose.ui.graphics.Canvas) under the member names R8 gave it, as
 * UnsupportedCanvas implements it: s9 is an image bitmap, ga a paint, oa a path, os2 a rect. (In package unnamed,
 * ir and ga stand for other classes.)
 */
public interface ir {
    void a(s9 image, ga paint);

    void b(float dx, float dy);

    void c(float degrees);

    void d(float radius, long center, ga paint);

    void e(s9 image, long topLeft, long size, long radius, ga paint);

    void f(float left, float top, float right, float bottom, int clipOp);

    void g(float sx, float sy);

    void h(oa path, ga paint);

    void i();

    void j(float left, float top, float right, float bottom, float axisX, float axisY, ga paint);

    void l();

    void m(long topLeft, long size, ga paint);

    void n();

    void o(os2 rect, ga paint);

    void p(float left, float top, float right, float bottom, ga paint);

    void q(float[] matrix);

    void r();

    void s(oa path);

    void t(float left, float top, float right, float bottom, float radiusX, float radiusY, ga paint);
}

/** An image bitmap drawn on an ir canvas. */
final class s9 {
}

/** The paint an ir canvas draws with. */
final class ga {
}

/** A path drawn or clipped on an ir canvas. */
final class oa {
}

/** A rectangle (left, top, right, bottom). */
final class os2 {
}
