package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math;

import android.content.Context;

/**
 * Stand-in for a minified class whose static slot e the location SDK uses as its application
 * context (null until the SDK is given one), f, the profile form's submit button, and e, the app's
 * own search page. The push client (metrics' traffic TaskRunnable) uses w, its stored registration
 * pause state (1 while paused), r, a command result, and J, which hands a result to the app; z and
 * v tell the network stack whether it runs in the main process and the process's name. n seals
 * the login password with the passport server's RSA public key (base64 X.509), as base64. b is a
 * composable ComposableActionLambda case 11 restarts with three actions (unnamed.PlainScreens.part); c the
 * publish dialog's option line (PublishDialogContent kind 2), its label with a toggle; d the personal page's
 * nickname field (compose.BottomShadowLambda kind 2, restarted by compose.gallery.ComposableDispatcher's other kind):
 * a text field whose edits are handed on, and its texts.
 */
public final class b {
    public static volatile Context e;

    private b() {
    }

    /** Whether this is the app's main process (the network stack runs its tunnel only there). */
    public static boolean z(Context context) {
        return com.sankuai.common.utils.ProcessUtils.isMainProcess(context);
    }

    /** The name of the process this runs in. */
    public static String v(Context context) {
        return com.sankuai.common.utils.ProcessUtils.getCurrentProcessName(context);
    }

    /**
     * The profile form's submit button, under the short name the screens call (b.f): a full-width
     * button, disabled while the avatar uploads, the profile is in review or a submit runs; its
     * label is SubmitButtonContent.
     */
    public static void f(boolean isUploading, boolean isReviewing, boolean isSubmitting,
            kotlin.jvm.functions.Function0<?> onClick, androidx.compose.runtime.p composer, int changed) {
        androidx.compose.material3.y0.a(onClick,
                androidx.compose.foundation.layout.t0.e(androidx.compose.ui.n.b, 1.0f),
                !(isUploading || isReviewing || isSubmitting), null, null, null, null, null, null,
                new androidx.compose.runtime.internal.a(0, new compose.personal.SubmitButtonContent(isReviewing, isUploading), false),
                composer, 0, 0);
    }

    /** The personal page's confirm dialog (TitledLambda): its title and subtitle, confirm and dismiss, while visible. */
    public static void a(viewmodels.Callback state, String title, String subtitle, boolean isVisible, kotlin.jvm.functions.Function0<?> onConfirm,
            kotlin.jvm.functions.Function0<?> onDismiss, androidx.compose.runtime.p composer, int changed) {
        if (isVisible) {
            unnamed.PlainScreens.part("dialog", java.util.Arrays.asList(title, subtitle),
                    new kotlin.Pair<>("onConfirm", onConfirm), new kotlin.Pair<>("onDismiss", onDismiss));
        }
    }

    /** The app's own search page under the name its caller writes (see unnamed.PlainScreens). */
    public static void e(kotlin.jvm.functions.Function0 onBack, Object viewModel, androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.search(onBack);
    }

    /** Linear interpolation from start to stop by fraction. */
    public static float A(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    public static int w(Context context) {
        return context.getSharedPreferences("mipush_extra", 0).getInt("reg_pause_state", 0);
    }

    public static com.xiaomi.mipush.sdk.MiPushCommandMessage r(String command, java.util.ArrayList<String> arguments, long resultCode,
            String reason, String category, java.util.List<String> autoMarkPkgs) {
        com.xiaomi.mipush.sdk.MiPushCommandMessage message = new com.xiaomi.mipush.sdk.MiPushCommandMessage();
        message.resultCode = resultCode;
        message.commandArguments = arguments;
        return message;
    }

    /** Hands the command result to the app's push receiver, as a broadcast to this package. */
    public static void J(Context context, com.xiaomi.mipush.sdk.MiPushCommandMessage message) {
        context.sendBroadcast(new android.content.Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(context.getPackageName())
                .putExtra("resultCode", message.resultCode)
                .putStringArrayListExtra("commandArguments", new java.util.ArrayList<>(message.commandArguments)));
    }

    public static String n(String text, String publicKeyBase64) throws java.security.GeneralSecurityException {
        java.security.PublicKey key = java.security.KeyFactory.getInstance("RSA").generatePublic(
                new java.security.spec.X509EncodedKeySpec(android.util.Base64.decode(publicKeyBase64, android.util.Base64.DEFAULT)));
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
        return android.util.Base64.encodeToString(cipher.doFinal(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)), android.util.Base64.NO_WRAP);
    }

    /** The composable of ComposableActionLambda case 11: a button per action. */
    public static void b(kotlin.jvm.functions.Function0<?> first, kotlin.jvm.functions.Function0<?> second,
            kotlin.jvm.functions.Function0<?> dismissSnackbar, androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.part("b.b", java.util.Collections.emptyList(), new kotlin.Pair<>("first", first),
                new kotlin.Pair<>("second", second), new kotlin.Pair<>("dismissSnackbar", dismissSnackbar));
    }

    public static void c(String label, kotlin.jvm.functions.Function1<?, ?> onChanged, boolean checked, androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.toggle("option", label, checked, onChanged);
    }

    @SuppressWarnings("unchecked")
    public static void d(String text, kotlin.jvm.functions.Function1<?, ?> onValueChange, boolean loading, String label, String extended,
            androidx.compose.runtime.p composer, int changed) {
        androidx.compose.material3.ComponentsKt.TextField(text, value -> {
            ((kotlin.jvm.functions.Function1<Object, Object>) onValueChange).invoke(value);
            return kotlin.Unit.INSTANCE;
        }, androidx.compose.ui.n.b);
        unnamed.PlainScreens.part("nicknameField", java.util.Arrays.asList(label, extended, loading ? "loading" : null));
    }
}
