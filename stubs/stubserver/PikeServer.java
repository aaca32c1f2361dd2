// Stand-in for the pike tunnel server, which can't be had here: a TCP server on 127.0.0.1 that
// tests start and name in the setting tunnel.servers ("127.0.0.1:port"). It speaks the frames the
// app's pike tunnel (PikeTunnel: BinaryCodec, PikeResponseDecoder) writes and reads, both ways: the
// packet type byte (3, a JSON pike packet), the payload's length (4 bytes), the payload: a pike
// packet's JSON, {"command", "dataText" (the packet's own JSON), "requestId"}. A login (22) is
// answered (22) with status 0; a sync (24, syncAction 0) registers its topics for the client and is
// answered (24) with status 0, or 1 for a topic in refused. push() sends a message (25) on a topic
// to the client that synced it. Frames of other types or sizes end the connection.
package stubserver;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PikeServer implements AutoCloseable {
    public final ServerSocket socket;
    /** Synced topics, with the connection that synced them. */
    public final ConcurrentHashMap<String, Socket> synced = new ConcurrentHashMap<>();
    /** Topics whose sync is refused. */
    public final java.util.Set<String> refused = ConcurrentHashMap.newKeySet();
    private final java.util.Set<Socket> clients = ConcurrentHashMap.newKeySet();

    public PikeServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    clients.add(client);
                    Thread reader = new Thread(() -> serve(client), "pike-client");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "pike-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /** The setting's value, 127.0.0.1:port */
    public String address() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    /** Pushes the message on the topic to the client that synced it; false when none did. */
    public boolean push(String topic, String message) throws IOException, JSONException {
        Socket client = synced.get(topic);
        if (client == null) {
            return false;
        }
        send(client, 25, "", new JSONObject().put("topic", topic).put("message", message));
        return true;
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                int type = in.readUnsignedByte();
                int length = in.readInt();
                if (type != JSON_PACKET || length < 0 || length > 65536) {
                    return;
                }
                byte[] body = new byte[length];
                in.readFully(body);
                JSONObject frame = new JSONObject(new String(body, StandardCharsets.UTF_8));
                int command = frame.optInt("command");
                String requestId = frame.optString("requestId");
                JSONObject packet = new JSONObject(frame.optString("dataText", "{}"));
                if (command == 22) {
                    send(s, 22, requestId, new JSONObject().put("bizId", packet.optString("bizId")).put("status", 0));
                } else if (command == 24 && packet.optInt("syncAction") == 0) {
                    JSONArray topics = packet.optJSONArray("topics");
                    int status = 0;
                    for (int i = 0; topics != null && i < topics.length(); i++) {
                        if (refused.contains(topics.getString(i))) {
                            status = 1;
                        } else {
                            synced.put(topics.getString(i), s);
                        }
                    }
                    send(s, 24, requestId, new JSONObject().put("status", status));
                } else if (command != 24) {
                    return;
                }
            }
        } catch (IOException | JSONException e) {
            // The connection ends.
        }
    }

    private static final int JSON_PACKET = 3;

    private static synchronized void send(Socket client, int command, String requestId, JSONObject body) throws IOException {
        JSONObject frame;
        try {
            frame = new JSONObject().put("command", command).put("dataText", body.toString()).put("requestId", requestId);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = frame.toString().getBytes(StandardCharsets.UTF_8);
        DataOutputStream out = new DataOutputStream(client.getOutputStream());
        out.writeByte(JSON_PACKET);
        out.writeInt(bytes.length);
        out.write(bytes);
        out.flush();
    }

    @Override
    public void close() throws IOException {
        socket.close();
        for (Socket client : clients) {
            client.close();
        }
    }
}
