/*
 * Horn callback that, when z is true, parses str into the shared HornConfigStore.hornConfig; a
 * parse failure stores null, replacing any earlier value, and z false leaves it untouched.
 */
package utils.horn;

import com.android.meituan.multiprocess.HornConfigStore;
import com.meituan.android.common.horn.HornCallback;

import org.json.JSONObject;

public final class HornConfigCallback implements HornCallback {
    @Override
    public final void onChanged(boolean z, String str) {
        if (z) {
            JSONObject jSONObject = null;
            try {
                jSONObject = new JSONObject(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
            HornConfigStore.hornConfig = jSONObject;
        }
    }
}
