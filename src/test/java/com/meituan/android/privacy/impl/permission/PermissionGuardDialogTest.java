package com.meituan.android.privacy.impl.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An app-scope request opens the permission sheet over the top activity, one sheet at a time. */
@RunWith(RobolectricTestRunner.class)
public class PermissionGuardDialogTest {

    @After
    public void tearDown() {
        // Stopping Koin lets the next test's app start register its modules again.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
        // The guard instance is static. Clearing it makes the next test build its own.
        PermissionGuardImpl.instance = null;
    }

    @Test
    public void requestOpensOneSheetOverTheTopActivity() {
        // As in a fresh process: no activity tracking registered by an earlier test's app.
        com.meituan.android.privacy.interfaces.def.permission.PermissionLifecycleCallbacks.instance = null;
        // Opened with nothing pending, the sheet sets up the shared manager and closes.
        Activity empty = Robolectric.buildActivity(PermissionGuardDialogActivity.class).setup().get();
        // With nothing pending, the sheet finishes straight away.
        assertEquals(true, empty.isFinishing());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A check from the host registers the guard's activity tracking, the host on top.
        com.meituan.android.privacy.interfaces.def.permission.DefaultPermissionGuard.getInstance()
                .checkPermission(host, "Camera", "biz", false);
        TrackedPermissionCallback callback = new TrackedPermissionCallback(
                (id, result) -> { }, new androidx.compose.ui.text.a());
        // An "app" scope request opens the sheet as a new activity started from the host.
        PermissionGuardImpl.instance.showPermissionDialog(host, "biz", "Camera", callback, "app");
        Intent sheet = shadowOf(host).getNextStartedActivity();
        // The sheet learns which permission to ask for from the permission_id extra.
        assertEquals("Camera", sheet.getStringExtra("permission_id"));
        // A second request while one is pending waits in the host's queue.
        PermissionGuardImpl.instance.showPermissionDialog(host, "biz", "Camera", callback, "app");
        // No second activity is started while the first sheet is open.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
