package androidx.core.provider;

import com.dianping.sdk.pike.PikeCallback;
import com.dianping.sdk.pike.packet.SyncPacket;
import com.dianping.sdk.pike.service.PikeClient;

import java.util.List;

/**
 * A task under a minified short name whose kinds come from different parts. Kind 1 starts a tunnel
 * connection's secure cell. Kind 2 begins the sync
 * of a pike client's topics (a the client, b the topics, c the callback that hears the outcome);
 * the request goes out once the tunnel is open.
 */
public final class m implements Runnable {
    /**
     * a, b and c mean different things for each kind, as the type comment sets out.
     */
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;
    /** The resume handler waiting on an account unlock (UnlockAndCountryReceiver 0 completes its subject). */
    public Object d_3;

    public m(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kinds other than 1 and 2 do nothing.
        if (kind == 1) {
            // A tunnel connection's secure cell starts (a the tunnel's TunnelDataHandler, b the
            // connection, c its cell; posted by BaseTunnel.addConnection).
            ((com.dianping.nvnetwork.tnold.TunnelDataHandler) a).startCell((com.dianping.nvnetwork.tnold.CompressKey) b,
                    (com.dianping.nvnetwork.tunnel.Encrypt.SocketSecureCell) c);
        } else if (kind == 2) {
            SyncPacket packet = new SyncPacket();
            packet.syncAction = 0;
            // The packet holds the caller's list itself, not a copy.
            packet.topics = (List<String>) b;
            ((PikeClient) a).handleSync(packet, (PikeCallback) c);
        }
    }
}
