/*
 * Full-screen permission explanation dialog, opened through an implicit deep-link intent that
 * carries the business id, permission id and dialog type. onCreate binds the views, hides both
 * layouts and reads the extras, then loadAndShow takes the pending callback from the shared
 * PermissionGuardImpl, fills the texts from the permission and the business's hints, and starts
 * the enter animations. User outcomes go through reportResult, which marks resultReported so that
 * onDestroy sends its fallback code -17 only when nothing was reported. Exits play hide
 * animations, and finish suppresses the window transition so these are the only ones seen.
 */
package com.meituan.android.privacy.impl.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.privacy.impl.config.PermissionConfig;
import com.meituan.android.privacy.impl.config.PermissionHints;
import com.meituan.android.privacy.interfaces.IPermissionCallback;
import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.android.privacy.interfaces.PermissionGuardHolder;
import com.meituan.android.privacy.interfaces.def.permission.AbstractPermission;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.gn.android.intermedia.AnimationResIds;
import com.sankuai.gn.android.intermedia.IntermediaDrawableIds;
import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;

import java.util.Collections;
import java.util.WeakHashMap;

public class PermissionGuardDialogActivity extends Activity implements View.OnClickListener {

    public TextView buNameView;
    public TextView permissionDescView;
    public TextView useDescView;
    /**
     * The sliding dialog body; DialogAnimationListener toggles its visibility around the show and
     * hide animations.
     */
    public LinearLayout bottomLayout;
    /**
     * Full-screen background layer; its hide animation is the one that finishes the activity.
     */
    public FrameLayout parentLayout;
    public ImageView selectIcon;
    /**
     * Toggled by tapping the select row; in this class only the check icon reflects it.
     */
    public boolean selected = false;
    public PermissionGuardImpl manager;
    /**
     * Set before a result is sent, so onDestroy does not report a second one.
     */
    public boolean resultReported = false;
    public IPermissionCallback callback;
    public PermissionGuard permissionGuard;
    public String permissionId;
    public String businessId;
    public AbstractPermission permission;

    public static void startDialog(Context context, String dialogType, String permissionId,
            String businessId) {
        try {
            // Implicit intent to a fixed URI; setPackage below limits resolution to this app's own
            // package.
            Uri uri = Uri.parse("exampleapp://www.app.example/permission/dialog");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("business_id", businessId);
            intent.putExtra("permission_id", permissionId);
            intent.putExtra("dialog_type", dialogType);
            // NEW_TASK lets a context that is not an Activity, such as the application context,
            // start the activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(context.getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the result as sent, forwards the code with -1 to the manager, and finishes immediately
     * only when fin is true; otherwise closing is left to an exit animation.
     */
    public final void reportResult(int resultCode, boolean fin) {
        resultReported = true;
        manager.notifyResult(businessId, permissionId, callback, resultCode, -1);
        if (fin) {
            this.finish();
        }
    }

    /**
     * With flag true the background also fades out and its listener finishes the activity at the
     * end; with false only the bottom slides out and the activity stays open. If either layout is
     * null nothing animates and nothing is finished here.
     */
    public final void animateOut(boolean flag) {
        if (bottomLayout != null && parentLayout != null) {
            if (flag) {
                Animation animation = AnimationUtils.loadAnimation(this, AnimationResIds.permission_activity_bg_hide);
                animation.setAnimationListener(new ActivityAnimationListener(this, flag));
                parentLayout.startAnimation(animation);
            }
            Animation animation1 = AnimationUtils.loadAnimation(this, AnimationResIds.permission_dialog_hide);
            animation1.setAnimationListener(new DialogAnimationListener(this, DialogAnimationListener.HIDE_BOTTOM));
            bottomLayout.startAnimation(animation1);
        }
    }

    public final void loadAndShow() {
        // Double-checked lazy creation of the shared manager: its fields are filled before it is
        // published to instance, and the second null check under the class lock keeps two threads
        // from each creating one.
        if (PermissionGuardImpl.instance == null) {
            synchronized (PermissionGuardImpl.class) {
                if (PermissionGuardImpl.instance == null) {
                    PermissionGuardImpl innerInstance = new PermissionGuardImpl(0);
                    innerInstance.secondary = Collections.synchronizedMap(new WeakHashMap<>());
                    innerInstance.defaultFlag = true;
                    innerInstance.primary = PermissionGuardHolder.guard;
                    PermissionGuardImpl.instance = innerInstance;
                }
            }
        }
        manager = PermissionGuardImpl.instance;
        callback = manager.getPermissionCallback();
        // Without a pending callback there is no one to report to, so the activity closes before
        // any text is set; onDestroy then sends nothing because callback is null.
        if (callback == null) {
            finish();
            return;
        }
        permissionGuard = PermissionGuardHolder.guard;
        permission = permissionGuard.getPermission(permissionId);
        PermissionConfig config = PermissionConfig.getInstance(this);
        // Hints are per business; when none exist, the business name and use description keep
        // whatever the layout defines.
        PermissionHints hints = config.hints.get(businessId);
        if (hints != null) {
            buNameView.setText(hints.displayName);
            String title = permission != null ? permission.displayName : "";
            // The use description is looked up by the permission's display name. For example,
            // display name "Camera" with a map holding "Camera" to "scan codes" shows "scan
            // codes"; a missing key, an empty or null map, or a null permission shows an empty
            // string.
            if (permission != null && hints.permission2Desc != null && hints.permission2Desc.size() > 0) {
                if (hints.permission2Desc.containsKey(title)) {
                    title = (String) hints.permission2Desc.get(title);
                } else {
                    title = "";
                }
            } else {
                title = "";
            }
            useDescView.setText(title);
        }
        permissionDescView.setText(permission != null ? permission.description : "");
        permissionGuard.getInitConfig();
        // The enter animations run only when both layouts were found; their listeners switch the
        // INVISIBLE layouts to VISIBLE as each one starts.
        if (bottomLayout != null && parentLayout != null) {
            Animation enterAnim = AnimationUtils.loadAnimation(this, AnimationResIds.permission_dialog_show);
            enterAnim.setAnimationListener(
                    new DialogAnimationListener(PermissionGuardDialogActivity.this,
                            DialogAnimationListener.SHOW_BOTTOM));
            bottomLayout.startAnimation(enterAnim);
            Animation bgAnim = AnimationUtils.loadAnimation(this, AnimationResIds.permission_activity_bg_show);
            bgAnim.setAnimationListener(
                    new DialogAnimationListener(PermissionGuardDialogActivity.this,
                            DialogAnimationListener.SHOW_PARENT));
            parentLayout.startAnimation(bgAnim);
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // Zero resources disable the default window transition, since the dialog animates itself
        // out.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Refusing reports -9 without finishing, then animateOut(true) closes the activity once
        // the background fade ends.
        if (id == ResourceIds.refuse_tv) {
            reportResult(-9, false);
            animateOut(true);
            Jarvis.obtainExecutor().execute(
                    new androidx.core.provider.a(1, 5, this));
        } else if (id == ResourceIds.agree_tv) {
            animateOut(false);
            if (this.permission != null) {
                PermissionGuardImpl detachVar = manager;
                this.permission.getPermissions();
                detachVar.getClass();
                throw null;
            } else {
                // Without a permission object, -8 is reported and the activity closes at once
                // while the bottom layout slides out.
                reportResult(-8, true);
                Jarvis.obtainExecutor().execute(
                        new androidx.core.provider.a(2, 5, this));
            }
        } else if (id == ResourceIds.select_layout) {
            // Tapping the select row flips selected and swaps the icon to match.
            if (!selected) {
                selected = true;
                selectIcon.setImageDrawable(getResources().getDrawable(IntermediaDrawableIds.icon_checked));
            } else {
                selected = false;
                selectIcon.setImageDrawable(getResources().getDrawable(IntermediaDrawableIds.icon_unchecked));
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Value 1 is SCREEN_ORIENTATION_PORTRAIT.
        setRequestedOrientation(1);
        setContentView(LayoutRes.activity_permission_guard);
        bottomLayout = findViewById(ResourceIds.bottom_layout);
        // Both layouts start INVISIBLE so nothing shows before the enter animations reveal them.
        bottomLayout.setVisibility(View.INVISIBLE);
        parentLayout = findViewById(ResourceIds.parent_layout);
        parentLayout.setVisibility(View.INVISIBLE);
        ((TextView) findViewById(ResourceIds.refuse_tv)).setOnClickListener(this);
        ((TextView) findViewById(ResourceIds.agree_tv)).setOnClickListener(this);
        buNameView = findViewById(ResourceIds.bu_name_tv);
        permissionDescView = findViewById(ResourceIds.permission_desc_tv);
        useDescView = findViewById(ResourceIds.use_desc_tv);
        ImageView imageView = findViewById(ResourceIds.logo_iv);
        ((RelativeLayout) findViewById(ResourceIds.select_layout)).setOnClickListener(this);
        selectIcon = findViewById(ResourceIds.select_iv);
        Intent intent = getIntent();
        try {
            permissionId = intent.getStringExtra("permission_id");
            businessId = intent.getStringExtra("business_id");
            intent.getStringExtra("dialog_type");
        } catch (Exception e) {
            // If reading the extras throws, the activity is asked to finish; loadAndShow below
            // still runs.
            e.printStackTrace();
            finish();
        }
        loadAndShow();
    }

    @Override
    public final void onDestroy() {
        // Covers exits without a user choice, such as the system destroying the activity, so the
        // caller still receives -17; skipped when no callback or manager was obtained.
        if (!resultReported && callback != null && manager != null) {
            manager.notifyResult(businessId, permissionId, callback, -17, -1);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Returns true for the back key, consuming it so back does not dismiss the dialog; other
        // keys get the default handling.
        return i == KeyEvent.KEYCODE_BACK || super.onKeyDown(i, keyEvent);
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // The permission object interprets the grant results; success reports 2, anything else
        // -10, and both finish the activity.
        if (permission.onRequestPermissionsResult(this, strArr, iArr, permissionGuard)) {
            reportResult(2, true);
        } else {
            reportResult(-10, true);
        }
    }
}
