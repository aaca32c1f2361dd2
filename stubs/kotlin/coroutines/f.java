// The app's own composables that its code calls under the short name kotlin.coroutines.f; a is the
// profile page (unnamed.PlainScreens.profile). Robolectric loads kotlin.* outside its sandbox, so
// this class names only JDK types and reaches the page through the composer's class loader. m_2
// and l_2 are the verification SDK's current activity and context (RequestParams reads them).
// r/x/y read the SIM operator, VPN state and Wi-Fi name for metrics' request logs (by reflection,
// for the same reason); c_3/e_3 hold metrics' network-type cache; n_2 names the login session
// whose errors the passport SDK's error trail (BabelErrorLog) keeps, none while unset. B is Koin's
// parametersOf (a view model's parameters). h decodes a binary pike packet: command (4 bytes),
// sequence id (4 bytes), then its data.
package kotlin.coroutines;

public final class f {
    /** The current activity (a reference to it) and the app context, when the host has set them. */
    public static java.lang.ref.Reference<?> m_2;
    public static Object l_2;
    /** The metrics network-type cache: c_3 the elapsedRealtime stamp of the last refresh, e_3 the type then read. */
    public static long c_3;
    public static int e_3;
    public static volatile String n_2;

    private f() {
    }

    /** Request-log environment (metrics NetLogWriter): the SIM's MCC+MNC, or "". */
    public static String r(Object context) {
        Object value = call(call(context, "getSystemService", "phone"), "getSimOperator");
        return value == null ? "" : value.toString();
    }

    /** Whether the active network is a VPN (ConnectivityManager.TYPE_VPN, 17). */
    public static boolean x(Object context) {
        Object type = call(call(call(context, "getSystemService", "connectivity"), "getActiveNetworkInfo"), "getType");
        return Integer.valueOf(17).equals(type);
    }

    /** The connected Wi-Fi's SSID, or "". */
    public static String y(Object context) {
        Object value = call(call(call(context, "getSystemService", "wifi"), "getConnectionInfo"), "getSSID");
        return value == null ? "" : value.toString();
    }

    /**
     * The topic icon as an SVG data URI filled with the given colour (topic and web logo icons):
     * the icon's art is not held here, so a plain filled circle stands in for it.
     */
    public static String o(String fill) {
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"20\" height=\"20\" viewBox=\"0 0 20 20\">"
                + "<circle cx=\"10\" cy=\"10\" r=\"10\" fill=\"" + fill + "\"/></svg>";
        return "data:image/svg+xml;base64,"
                + java.util.Base64.getEncoder().encodeToString(svg.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static Object call(Object target, String method, Object... args) {
        if (target == null) {
            return null;
        }
        try {
            Class<?>[] types = new Class<?>[args.length];
            for (int i = 0; i < args.length; i++) {
                types[i] = args[i].getClass();
            }
            java.lang.reflect.Method m = target.getClass().getMethod(method, types);
            m.setAccessible(true);
            return m.invoke(target, args);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static void a(Object viewModel, Object onBack, Object composer, int changed) {
        try {
            Class<?> back = Class.forName("kotlin.jvm.functions.Function0", false, composer.getClass().getClassLoader());
            Class.forName("unnamed.PlainScreens", true, composer.getClass().getClassLoader())
                    .getMethod("profile", back).invoke(null, onBack);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * kotlin-reflect's findKotlinClass under this short name: the Kotlin class the finder has for
     * a class id and metadata version. This stand-in reads no Kotlin metadata, so it finds none.
     */
    public static kotlin.reflect.jvm.internal.impl.load.kotlin.e.Found n(Object finder, Object classId, Object version) {
        return null;
    }

    /**
     * Koin's parametersOf under this short name: the values as a ParametersHolder, made through the
     * running app's class loader.
     */
    public static Object B(Object... values) {
        try {
            return Class.forName("org.koin.core.parameter.ParametersHolder", true, Thread.currentThread().getContextClassLoader())
                    .getConstructor(java.util.List.class, Boolean.class)
                    .newInstance(new java.util.ArrayList<>(java.util.Arrays.asList(values)), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A binary pike packet (com.dianping.sdk.pike.packet.Packet, made through the caller's loader). */
    @SuppressWarnings("unchecked")
    public static <T> T h(byte[] bytes) {
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(bytes);
        int command = buffer.getInt();
        int sequenceId = buffer.getInt();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        try {
            return (T) Class.forName("com.dianping.sdk.pike.packet.Packet", true, Thread.currentThread().getContextClassLoader())
                    .getConstructor(byte[].class, int.class, byte[].class, int.class).newInstance(data, sequenceId, null, command);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
