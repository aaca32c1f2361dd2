// Stand-in for Compose's DrawTransform (short name graphics.x): what a draw scope's transform
// does to the drawing that follows; o clips to a rect (op the clip op), p translates, b rotates
// by degrees, a scales.
package androidx.compose.ui.graphics;

public interface x {
    void o(float left, float top, float right, float bottom, int op);

    void p(float dx, float dy);

    void b(float degrees);

    void a(float scaleX, float scaleY);
}
