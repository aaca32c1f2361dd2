package com.meituan.android.privacy.interfaces.def.permission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.android.privacy.interfaces.PermissionGuardHolder;
import com.meituan.android.privacy.interfaces.def.permission.ui.PermissionRequestActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Product permissions check the system permissions they stand for, and remember grants. */
@RunWith(RobolectricTestRunner.class)
public class PermissionCheckTest {

    @Test
    public void checksCameraAgainstTheSystemAndCachesGrants() {
        Application app = RuntimeEnvironment.getApplication();
        // The guard is a shared holder, so grants cached in it outlive this method.
        PermissionGuard guard = PermissionGuardHolder.guard;
        // The guard is given the application before any permission is looked up.
        guard.getContext(app);
        // An unknown permission name gives null, not an exception.
        assertNull(guard.getPermission("NoSuchPermission"));

        AbstractPermission camera = guard.getPermission("Camera");
        // Robolectric starts with no permission granted, so the first check is false.
        assertFalse(camera.checkSysPermission());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(camera.checkSysPermission());
        // The grant is remembered even after the system state changes.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // The cached grant wins over the system's later denial.
        assertTrue(camera.checkSysPermission());

        // A request result with a denial is not a grant, and nothing after the denial is cached.
        String[] asked = {Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION};
        // -1 is PERMISSION_DENIED and 0 is PERMISSION_GRANTED, so the granted fine location comes
        // after the denied audio.
        assertFalse(camera.onRequestPermissionsResult(null, asked, new int[]{-1, 0}, guard));
        // Fine location was granted but came after the denial, so it must stay out of the cache.
        assertFalse(guard.hasSysPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void requestsTheSystemPermissionsAndReportsTheAnswer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> results = new ArrayList<>();
        List<String> granted = new ArrayList<>();
        // The listener is registered before the request, so it is in place when the grant arrives.
        PermissionGuardHolder.guard.registerGrantListener("Locate.once", (id, result) -> granted.add(id + ":" + result));
        PermissionRequestActivity.show(activity, "Locate.once", "biz", (id, result) -> results.add(result), null);
        // The fragment is attached and sends its request only once the main looper runs.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The fragment's request reaches the system as the permission request screen.
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // Robolectric records the system request as an activity started for a result, which holds
        // the permission names.
        assertArrayEquals(location, shadowOf(activity)
                .getNextStartedActivityForResult().intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));

        PermissionRequestActivity request = (PermissionRequestActivity) activity.getFragmentManager()
                .findFragmentByTag(PermissionRequestActivity.TAG);
        // Both results are 0 (granted), and that is reported as 2.
        request.onRequestPermissionsResult(PermissionRequestActivity.REQUEST_CODE, location, new int[]{0, 0});
        // No looper run follows, so the -8 for an unknown name is reported at once, after the 2.
        PermissionRequestActivity.show(activity, "NoSuchPermission", "biz", (id, result) -> results.add(result), null);
        assertEquals(List.of(2, -8), results);
        // Grant listeners of the permission hear of the grant.
        assertEquals(List.of("Locate.once:2"), granted);
    }
}
