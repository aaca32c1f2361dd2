package com.meituan.android.privacy.interfaces.def.permission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.android.privacy.interfaces.PermissionGuardHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Product permissions check the system permissions they stand for, and remember grants. */
@RunWith(RobolectricTestRunner.class)
public class PermissionCheckTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void checksCameraAgainstTheSystemAndCachesGrants() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionGuard guard = PermissionGuardHolder.guard;
        guard.getContext(app);
        assertNull(guard.getPermission("NoSuchPermission"));

        AbstractPermission camera = guard.getPermission("Camera");
        assertFalse(camera.checkSysPermission());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(camera.checkSysPermission());
        // The grant is remembered even after the system state changes.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        assertTrue(camera.checkSysPermission());

        // A request result with a denial is not a grant, and nothing after the denial is cached.
        String[] asked = {Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION};
        assertFalse(camera.onRequestPermissionsResult(null, asked, new int[]{-1, 0}, guard));
        assertFalse(guard.hasSysPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }
}
