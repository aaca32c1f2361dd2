package com.sankuai.network.debug;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dianping.dataservice.BaseRequest;
import com.dianping.dataservice.mapi.MApiRequest;
import com.dianping.dataservice.mapi.MApiResponse;

/**
 * The network debug page that tries MApi requests: each finished request shows its url and the
 * status its response came back with.
 */
public class TestMapiActivity extends Activity {
    private TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        result = new TextView(this);
        setContentView(result);
    }

    public void onRequestFinish(MApiRequest request, MApiResponse response) {
        // Requests that are not a BaseRequest show as their toString.
        String url = request instanceof BaseRequest ? ((BaseRequest) request).url : String.valueOf(request);
        String line = url + " -> " + (response != null ? response.statusCode : "no response");
        // Views may only be touched on the UI thread, so the update is posted there.
        runOnUiThread(() -> {
            // Skips a callback that arrives before onCreate.
            if (result != null) {
                result.setText(line);
            }
        });
    }
}
