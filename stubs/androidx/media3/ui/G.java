// Stand-in for Media3's PlayerView (short name G, also PlayerView under its long name): a plain view
// that holds its player and its controller and resize settings; it draws no video.
package androidx.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.media3.exoplayer.ExoPlayer;

public class G extends FrameLayout {
    private ExoPlayer player;
    private boolean useController = true;
    private boolean controllerAutoShow = true;
    private int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
    private int controllerShowTimeoutMs = 5000;

    public G(Context context) {
        super(context);
    }

    public ExoPlayer getPlayer() { return player; }
    /**
     * This stub makes no thread checks, while Media3's PlayerView requires the main thread and a
     * player on the main looper.
     */
    public void setPlayer(ExoPlayer player) { this.player = player; }
    public boolean getUseController() { return useController; }
    public void setUseController(boolean use) { useController = use; }
    public boolean getControllerAutoShow() { return controllerAutoShow; }
    public void setControllerAutoShow(boolean show) { controllerAutoShow = show; }
    public int getResizeMode() { return resizeMode; }
    public void setResizeMode(int mode) { resizeMode = mode; }
    public int getControllerShowTimeoutMs() { return controllerShowTimeoutMs; }
    public void setControllerShowTimeoutMs(int timeoutMs) { controllerShowTimeoutMs = timeoutMs; }
}
