/*
 * Implements ir so that each of its 19 methods throws UnsupportedOperationException without
 * touching its arguments. It keeps no fields apart from the shared INSTANCE. Code that needs an ir
 * value can be given this object, but any method call on it ends in the exception. Callers must
 * therefore either avoid calling it or handle the throw.
 */
package unnamed.compose;

/**
 * Every operation throws UnsupportedOperationException, so any call that reaches this object fails
 * immediately instead of silently drawing nothing.
 */
public final class UnsupportedCanvas implements ir {
    /**
     * Keeps no state, so this single shared instance is enough wherever one is needed.
     */
    public static final UnsupportedCanvas INSTANCE = new UnsupportedCanvas();

    @Override
    public final void a(s9 brush, ga paint) {
        // No argument is read, so null arguments still produce this exception and not a
        // NullPointerException.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void b(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void c(float f) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void d(float radius, long center, ga paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void e(s9 brush, long topLeft, long size, long radius, ga paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void f(float left, float top, float right, float bottom, int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void g(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void h(oa path, ga paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * Even the methods with no parameters throw, so none of them acts as a no-op.
     */
    @Override
    public final void i() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void j(float left, float top, float right, float bottom, float axisX, float axisY, ga paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void l() {
        throw new UnsupportedOperationException();
    }

    /**
     * The long arguments are not read either, and the method throws before doing anything else.
     */
    @Override
    public final void m(long topLeft, long size, ga paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void n() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void o(os2 rect, ga paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void p(float left, float top, float right, float bottom, ga paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * The array is neither read nor kept, so its length and contents make no difference.
     */
    @Override
    public final void q(float[] fArr) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void r() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void s(oa path) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void t(float left, float top, float right, float bottom, float radiusX, float radiusY, ga paint) {
        // This is the last override, and like the rest it can never return normally.
        throw new UnsupportedOperationException();
    }
}
