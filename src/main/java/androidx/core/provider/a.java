package androidx.core.provider;

/**
 * Stand-in for a short-named androidx.core runnable built with a value, a kind and a target, its
 * cases from different parts (kind 5 the permission dialog, kind 7 the passport loading text).
 * Written so far: kind 0 tells the font request callback (an androidx.activity.result.contract.a)
 * that the request failed with code a. Kind 5 runs off the main thread after the permission dialog
 * (target) was answered, a 1 for a refusal, 2 for an agreement with nothing to ask the system: it
 * logs the answer, with the business, the permission and the "don't ask again" tick, to babel.
 * Kind 7 shows the passport waiting dialog on the fragment manager in target.
 */
public final class a implements Runnable {
    public final int a;
    public final int kind;
    public final Object c_3;

    /**
     * The parameters come in the order value, kind, target, and they fill a, kind and c_3 in that
     * order.
     */
    public a(int value, int kind, Object target) {
        this.a = value;
        this.kind = kind;
        this.c_3 = target;
    }

    @Override
    public void run() {
        // Kinds other than 0, 5 and 7 do nothing.
        switch (kind) {
            case 0:
                ((androidx.activity.result.contract.a) c_3).onTypefaceRequestFailed(a);
                break;
            case 5: {
                com.meituan.android.privacy.impl.permission.PermissionGuardDialogActivity dialog =
                        (com.meituan.android.privacy.impl.permission.PermissionGuardDialogActivity) c_3;
                // A new map is made on each run, and the dialog's fields are read now, when the
                // task runs, not when it was posted.
                java.util.HashMap<String, Object> map = new java.util.HashMap<>();
                map.put("business_id", dialog.businessId);
                map.put("permission_id", dialog.permissionId);
                // result is the raw a: 1 for a refusal, 2 for an agreement with nothing to ask the
                // system.
                map.put("result", a);
                map.put("selected", dialog.selected);
                // The event goes to the general channel under the tag privacy-permission-dialog,
                // with the map as its optional fields.
                com.meituan.android.common.babel.Babel.logMessage(new com.meituan.android.common.kitefly.Log.Builder("")
                        .generalChannelStatus(true)
                        .tag("privacy-permission-dialog")
                        .optional(map)
                        .build());
                break;
            }
            case 7:
                // The passport waiting dialog (its text a), shown on the fragment manager target.
                com.meituan.passport.dialogs.ProgressDialogHelper.show((androidx.fragment.app.FragmentManager) c_3);
                break;
            default:
                break;
        }
    }
}
