/*
 * Holds static lookup tables for permission groups and the shared state of a permission request.
 * The static initializer maps each permission name to its group in permissionToGroup and each
 * group to a PermissionGroupInfo in groupInfos. It registers seven groups always, plus the
 * activity group on API 29 and above. It also adds one PermissionStateListener to the shared set
 * g.d_3, creating the set if it is null. That entry is what lets PermissionDialogFragment.onDetach
 * reset cachedClient, activeConnection and requesting.
 */
package com.sankuai.common.utils.permissionner;

import android.os.Build;

import coil3.network.g;

import com.dianping.nvtunnelkit.core.ThreadHandler;
import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.IntermediaDrawableIds;
import com.sankuai.gn.android.intermedia.StringResourceIds;

import java.util.HashMap;
import java.util.HashSet;

public abstract class PermissionRegistry {
    /**
     * PermissionDialogFragment.onDetach resets this to null, together with activeConnection and
     * requesting.
     */
    public static io.ktor.client.plugins.api.c cachedClient;
    /**
     * Volatile, so a write on one thread is visible to reads on others; onDetach also clears it.
     */
    public static volatile ThreadHandler activeConnection;
    /**
     * Inflated once per row by the dialog. An icon, title or body view missing from this layout is
     * simply skipped in each row.
     */
    public static final int itemLayoutId = LayoutRes.default_permissionner_item_layout;
    /**
     * Maps a permission name to its group key, for example "android.permission.WRITE_CONTACTS" to
     * "android.permission-group.CONTACTS".
     */
    public static final HashMap permissionToGroup = new HashMap();

    /**
     * Maps a group key to its PermissionGroupInfo. These keys are the names that produce rows when
     * passed in "permission_groups".
     */
    public static final HashMap groupInfos;
    public static boolean requesting = false;

    static {
        // Collects each group name as its entry is added below.
        HashSet elements = new HashSet();
        // Sized from the set while it is still empty
        groupInfos = new HashMap(elements.size());
        // Every group is added in the same order: its info entry first, then its name in elements,
        // then its permissions in permissionToGroup.
        groupInfos.put("android.permission-group.CONTACTS", new PermissionGroupInfo(Integer.valueOf(IntermediaDrawableIds.contacts_icon), Integer.valueOf(StringResourceIds.permissionner_contacts_title), Integer.valueOf(StringResourceIds.permissionner_contacts_body)));
        elements.add("android.permission-group.CONTACTS");
        permissionToGroup.put("android.permission.READ_CONTACTS", "android.permission-group.CONTACTS");
        permissionToGroup.put("android.permission.WRITE_CONTACTS", "android.permission-group.CONTACTS");
        groupInfos.put("android.permission-group.CALENDAR", new PermissionGroupInfo(Integer.valueOf(IntermediaDrawableIds.calendar_icon), Integer.valueOf(StringResourceIds.permissionner_calender_title), Integer.valueOf(StringResourceIds.permissionner_calender_body)));
        elements.add("android.permission-group.CALENDAR");
        permissionToGroup.put("android.permission.READ_CALENDAR", "android.permission-group.CALENDAR");
        permissionToGroup.put("android.permission.WRITE_CALENDAR", "android.permission-group.CALENDAR");
        groupInfos.put("android.permission-group.LOCATION", new PermissionGroupInfo(Integer.valueOf(IntermediaDrawableIds.location_icon), Integer.valueOf(StringResourceIds.permissionner_location_title), Integer.valueOf(StringResourceIds.permissionner_location_body)));
        elements.add("android.permission-group.LOCATION");
        permissionToGroup.put("android.permission.ACCESS_COARSE_LOCATION", "android.permission-group.LOCATION");
        permissionToGroup.put("android.permission.ACCESS_FINE_LOCATION", "android.permission-group.LOCATION");
        groupInfos.put("android.permission-group.PHONE", new PermissionGroupInfo(Integer.valueOf(IntermediaDrawableIds.phone_icon), Integer.valueOf(StringResourceIds.permissionner_phone_title), Integer.valueOf(StringResourceIds.permissionner_phone_body)));
        elements.add("android.permission-group.PHONE");
        permissionToGroup.put("android.permission.CALL_PHONE", "android.permission-group.PHONE");
        permissionToGroup.put("android.permission.READ_PHONE_STATE", "android.permission-group.PHONE");
        groupInfos.put("android.permission-group.STORAGE", new PermissionGroupInfo(Integer.valueOf(IntermediaDrawableIds.storage_icon), Integer.valueOf(StringResourceIds.permissionner_storage_title), Integer.valueOf(StringResourceIds.permissionner_storage_body)));
        elements.add("android.permission-group.STORAGE");
        permissionToGroup.put("android.permission.READ_EXTERNAL_STORAGE", "android.permission-group.STORAGE");
        permissionToGroup.put("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission-group.STORAGE");
        groupInfos.put("android.permission-group.MICROPHONE", new PermissionGroupInfo(Integer.valueOf(IntermediaDrawableIds.microphone_icon), Integer.valueOf(StringResourceIds.permissionner_microphone_title), Integer.valueOf(StringResourceIds.permissionner_microphone_body)));
        elements.add("android.permission-group.MICROPHONE");
        permissionToGroup.put("android.permission.RECORD_AUDIO", "android.permission-group.MICROPHONE");
        groupInfos.put("android.permission-group.CAMERA", new PermissionGroupInfo(Integer.valueOf(IntermediaDrawableIds.camera_icon), Integer.valueOf(StringResourceIds.permissionner_camera_title), Integer.valueOf(StringResourceIds.permissionner_camera_body)));
        elements.add("android.permission-group.CAMERA");
        permissionToGroup.put("android.permission.CAMERA", "android.permission-group.CAMERA");
        // ACTIVITY_RECOGNITION and its group are registered only from API 29. Below that, neither
        // map has an entry for them, so the dialog shows no row.
        if (Build.VERSION.SDK_INT >= 29) {
            elements.add("android.permission-group.ACTIVITY");
            permissionToGroup.put("android.permission.ACTIVITY_RECOGNITION", "android.permission-group.ACTIVITY");
            // Registered without an icon, so dialog rows for this group keep the layout's default
            // image.
            groupInfos.put("android.permission-group.ACTIVITY", new PermissionGroupInfo(null, Integer.valueOf(StringResourceIds.permissionner_activity_title), Integer.valueOf(StringResourceIds.permissionner_activity_body)));
        }
        // Registers the listener whose presence lets the dialog reset the request state on detach
        PermissionStateListener permissionStateListener = new PermissionStateListener();
        // The set is held outside this class and may already exist. It is created only while still
        // null, and the listener is added in either case.
        if (g.d_3 == null) {
            g.d_3 = new HashSet();
        }
        g.d_3.add(permissionStateListener);
    }
}
