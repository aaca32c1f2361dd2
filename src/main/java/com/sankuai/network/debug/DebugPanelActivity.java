package com.sankuai.network.debug;

import android.app.Activity;

/**
 * The network debug panel page: its tunnel debug frame (ResourceIds.tunnel_debug_frame) shows
 * while its tunnel switch is checked (FaceCheckedChangeListener's other kind). Nothing in the
 * first commit opens it.
 */
public class DebugPanelActivity extends Activity {
}
