package androidx.compose.ui.platform;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for Compose's Android host view under its short name: I0 is the last motion event it
 * received and J0 that event's time; H replays an event with another action (a hover move after
 * a pointer change, say) through the view's own dispatch.
 */
public class v extends View {
    public MotionEvent I0;
    public long J0;

    public v(Context context) {
        super(context);
    }

    public void H(MotionEvent event, int action, long eventTime, boolean forceHover) {
        MotionEvent replay = MotionEvent.obtain(event);
        replay.setAction(action);
        replay.setLocation(event.getX(), event.getY());
        if (forceHover || action == MotionEvent.ACTION_HOVER_MOVE) {
            dispatchGenericMotionEvent(replay);
        } else {
            dispatchTouchEvent(replay);
        }
        replay.recycle();
    }
}
