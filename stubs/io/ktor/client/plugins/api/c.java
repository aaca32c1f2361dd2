package io.ktor.client.plugins.api;

/**
 * Stand-in for a minified library class the code reuses as a three-slot holder: the permission
 * dialog request keeps its dialog, its fragment manager and its tag in a_3, b_3 and c_3. As a
 * draw context (passport's MultiTargetAdapter), value is the packed draw size (m sets it, i reads
 * it) and f is its transform: matrix gathers translate, rotate and scale, clip the last clip rect.
 */
public final class c implements androidx.compose.ui.graphics.x {
    public final android.graphics.Matrix matrix = new android.graphics.Matrix();
    public final android.graphics.RectF clip = new android.graphics.RectF();

    public Object a_3;
    public Object b_3;
    public Object c_3;

    /** The value that resetAndSetTimeout clears (q, through f) and then sets (m). */
    public long value;

    public c f() {
        return this;
    }

    public void q() {
        value = 0L;
    }

    public void m(long newValue) {
        value = newValue;
    }

    public long i() {
        return value;
    }

    @Override
    public void o(float left, float top, float right, float bottom, int op) {
        // The op is ignored and the previous clip is replaced, while Compose's clipRect combines
        // the rect with the current clip.
        clip.set(left, top, right, bottom);
    }

    @Override
    public void p(float dx, float dy) {
        matrix.preTranslate(dx, dy);
    }

    @Override
    public void b(float degrees) {
        matrix.preRotate(degrees);
    }

    @Override
    public void a(float scaleX, float scaleY) {
        matrix.preScale(scaleX, scaleY);
    }
}
