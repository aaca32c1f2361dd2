package com.sankuai.meituan.android.knb.multiprocess;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;

import com.dianping.titans.js.JsHandlerFactory;
import com.sankuai.alvevex.knb.TitansConfig;
import com.sankuai.titans.base.Titans;
import com.sankuai.titans.protocol.utils.PublishCenter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * In an app whose pages also run in a second process, a publish reaches this process's pages once:
 * from another process through the "knb.multiprocess" broadcast, and from this process directly,
 * its own broadcast being ignored.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishReceiverTest {


    @Test
    public void publishFromAnotherProcessReachesPagesOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        ActivityInfo webActivity = new ActivityInfo();
        webActivity.name = "WebActivity";
        webActivity.packageName = app.getPackageName();
        webActivity.applicationInfo = info.applicationInfo;
        webActivity.processName = app.getPackageName() + ":web";
        info.activities = new ActivityInfo[]{webActivity};

        final List<String> received = new ArrayList<>();
        PublishCenter.getInstance().registerCallback((action, data) -> received.add(action + "=" + data.optString("data")));
        // The container's start-up, as MainApplication runs it, now in a multi-process app.
        Titans.init(app, new TitansConfig(app));

        Intent fromOther = new Intent("knb.multiprocess").setPackage(app.getPackageName());
        fromOther.putExtra("pid", Process.myPid() + 1);
        fromOther.putExtra("publish", "{\"action\":\"login\",\"data\":\"ok\"}");
        app.sendBroadcast(fromOther);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("login=ok"), received);

        received.clear();
        JsHandlerFactory.publish(new JSONObject().put("action", "logout").put("data", "bye"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("logout=bye"), received);

        PublishReceiverManager.unregisterReceiver(app);
    }
}
