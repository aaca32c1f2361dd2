// Stand-in for Media3's AudioCapabilities (short name e; Media3 is not served): b reads them from
// an HDMI audio plug broadcast (its max channel count; stereo PCM without one).
package androidx.media3.exoplayer.audio;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public final class e {
    public final int maxChannelCount;

    public e(int maxChannelCount) {
        this.maxChannelCount = maxChannelCount;
    }

    /**
     * audioAttributes, routedDevice and the plug's encodings are ignored here, unlike Media3.
     */
    public static e b(Context context, Intent intent, Object audioAttributes, Object routedDevice) {
        if (intent != null && intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1) {
            return new e(intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 2));
        }
        return new e(2);
    }
}
