package androidx.compose.animation.core;

/**
 * Stand-in under the short name the login SDK's handler chains extend: a link of a chain, with
 * its kind and flag, holding the next link in b_3. The metrics live-traffic triggers are such
 * links: f1 is a link's own check of an event, checkState asks the link and then the ones after it.
 * The login pages' argument changes use the same name (kind 7, made on a page): g1 changes the
 * page's verification arguments, V0 (or apply) reads them from the page's arguments, changes them
 * and writes them back in place.
 * Media3's base player has the same short name: r1 sets its media item (the player E keeps it).
 * So has Ktor's string-values builder: x0 appends values under a name (kept in order).
 * And the tunnels' codec base (kind 4, target the tunnel): m and l hear a connection come and go,
 * F encodes a request for a connection; a plain codec keeps nothing and encodes nothing.
 */
public class H0 implements com.dianping.nvtunnelkit.codec.TunnelCodec {
    public final int kind;
    public final boolean flag;
    public H0 b_3;
    public Object target;

    public H0(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public H0(int kind, Object page) {
        this(kind, false);
        this.target = page;
    }

    /** The change to the page's arguments; a plain change leaves them as they are. */
    public com.meituan.passport.utils.VerificationArgs g1(com.meituan.passport.utils.VerificationArgs args) {
        return args;
    }

    public void V0() {
        android.os.Bundle arguments = ((androidx.fragment.app.Fragment) target).getArguments();
        if (arguments == null) {
            arguments = new android.os.Bundle();
            ((androidx.fragment.app.Fragment) target).setArguments(arguments);
        }
        arguments.putAll(g1(com.meituan.passport.utils.VerificationArgs.fromBundle(arguments)).toBundle());
    }

    public void apply() {
        V0();
    }

    /** This link's own check of the event; a plain link does not fire. */
    public boolean f1(androidx.compose.ui.text.p event) {
        return false;
    }

    /** Whether this link, or else one after it, fires for the event. */
    public boolean checkState(androidx.compose.ui.text.p event) {
        return f1(event) || (b_3 != null && b_3.checkState(event));
    }

    /** The player's setMediaItem; a plain link holds no item. */
    public void r1(androidx.media3.common.x mediaItem) {
    }

    private final java.util.LinkedHashMap<String, java.util.List<String>> values = new java.util.LinkedHashMap<>();

    /** The string-values builder's appendAll(name, values). */
    public void x0(String name, Iterable<String> added) {
        java.util.List<String> list = values.computeIfAbsent(name, k -> new java.util.ArrayList<>());
        for (String value : added) {
            list.add(value);
        }
    }

    @Override
    public void addListener(com.dianping.nvnetwork.tnold.CompressKey key) {
        if (key instanceof com.dianping.nvnetwork.tnold.TunnelConnection) {
            m((com.dianping.nvnetwork.tnold.TunnelConnection) key);
        } else {
            m(key);
        }
    }

    @Override
    public void removeListener(com.dianping.nvnetwork.tnold.CompressKey key) {
        if (key instanceof com.dianping.nvnetwork.tnold.TunnelConnection) {
            l((com.dianping.nvnetwork.tnold.TunnelConnection) key);
        } else {
            l(key);
        }
    }

    @Override
    public Object decode(com.dianping.nvbinarytunnel.TunnelPacket packet, Object data)
            throws com.dianping.nvnetwork.tnold.zip.gzip.ZipCompressException, com.dianping.nvnetwork.tnold.zip.hpack.HpackException, org.json.JSONException {
        return F(packet, data);
    }

    public void m(com.dianping.nvnetwork.tnold.CompressKey key) {
    }

    public void l(com.dianping.nvnetwork.tnold.CompressKey key) {
    }

    public void m(com.dianping.nvnetwork.tnold.TunnelConnection connection) {
    }

    public void l(com.dianping.nvnetwork.tnold.TunnelConnection connection) {
    }

    public Object F(com.dianping.nvbinarytunnel.TunnelPacket packet, Object data)
            throws com.dianping.nvnetwork.tnold.zip.gzip.ZipCompressException, com.dianping.nvnetwork.tnold.zip.hpack.HpackException, org.json.JSONException {
        return packet instanceof com.dianping.nvbinarytunnel.BinaryConnection ? F((com.dianping.nvbinarytunnel.BinaryConnection) packet, data) : null;
    }

    public Object F(com.dianping.nvbinarytunnel.BinaryConnection connection, Object data) {
        return null;
    }
}
