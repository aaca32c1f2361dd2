// Stand-in for the push tunnel server, which can't be had here: a TCP server on 127.0.0.1 that
// tests start and name in the setting tunnel.servers ("127.0.0.1:port"). It speaks the frames the
// app's push client (SharkPushService) writes and reads: up, 6, the command byte, a JSON body; down,
// 0, the command byte, the body. Login (1) is answered (2) with a push token made from the union id
// sent; register (3) with each command accepted (4); a heartbeat (7) with status 0 (8). push()
// sends a single push (5) of a command that a client registered, checked with that client's token.
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class SharkPushServer implements AutoCloseable {
    public final ServerSocket socket;
    /** Commands registered, with the client that registered them. */
    public final ConcurrentHashMap<String, Client> registered = new ConcurrentHashMap<>();
    /** Push feedback (6) as sent: command and status. */
    public final Set<String> feedback = ConcurrentHashMap.newKeySet();
    private final AtomicLong pushIds = new AtomicLong();
    private final Set<Client> clients = ConcurrentHashMap.newKeySet();

    public static final class Client {
        final Socket socket;
        volatile String token = "";

        Client(Socket socket) {
            this.socket = socket;
        }
    }

    public SharkPushServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Client client = new Client(socket.accept());
                    clients.add(client);
                    Thread reader = new Thread(() -> serve(client), "sharkpush-client");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "sharkpush-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /** The setting's value, 127.0.0.1:port */
    public String address() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    /** Pushes the payload to the client that registered the command; false when none did. */
    public boolean push(String command, byte[] payload) throws IOException {
        Client client = registered.get(command);
        if (client == null) {
            return false;
        }
        byte[] name = command.getBytes(StandardCharsets.UTF_8);
        int token = client.token.hashCode();
        ByteBuffer frame = ByteBuffer.allocate(31 + name.length + payload.length);
        frame.put((byte) 0).put((byte) 5).putChar((char) ((token ^ (token >>> 16)) & 0xffff))
                .putLong(pushIds.incrementAndGet()).put((byte) name.length).put(name).put(new byte[16])
                .putChar((char) payload.length).put(payload);
        send(client, frame.array());
        return true;
    }

    private void serve(Client client) {
        try (Socket s = client.socket; InputStream in = s.getInputStream()) {
            while (true) {
                int marker = in.read();
                int command = in.read();
                if (marker < 0 || command < 0) {
                    return;
                }
                answer(client, command, readObject(in));
            }
        } catch (IOException | JSONException e) {
            // the client went away or sent what this server does not read
        }
    }

    /** Reads one JSON object, counting braces outside strings. */
    private static JSONObject readObject(InputStream in) throws IOException, JSONException {
        StringBuilder text = new StringBuilder();
        int depth = 0;
        boolean quoted = false;
        boolean escaped = false;
        do {
            int c = in.read();
            if (c < 0) {
                throw new IOException("closed");
            }
            text.append((char) c);
            if (escaped) {
                escaped = false;
            } else if (c == '\\') {
                escaped = quoted;
            } else if (c == '"') {
                quoted = !quoted;
            } else if (!quoted && c == '{') {
                depth++;
            } else if (!quoted && c == '}') {
                depth--;
            }
        } while (depth > 0 || text.toString().trim().isEmpty());
        return new JSONObject(new String(text.toString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
    }

    private void answer(Client client, int command, JSONObject body) throws IOException, JSONException {
        JSONObject reply = new JSONObject();
        switch (command) {
            case 1:
                client.token = "t" + Integer.toHexString(body.optString("u").hashCode());
                reply.put("s", body.optString("u").isEmpty() ? -1 : 0).put("t", client.token);
                send(client, frame(2, reply));
                return;
            case 3:
                JSONObject accepted = new JSONObject();
                for (String name : body.optString("c").split("\\|")) {
                    accepted.put(name, 0);
                    if (body.optInt("a") == 1) {
                        registered.put(name, client);
                    } else {
                        registered.remove(name, client);
                    }
                }
                reply.put("i", body.optInt("i")).put("s", 0).put("c", accepted.toString());
                send(client, frame(4, reply));
                return;
            case 7:
                send(client, frame(8, reply.put("s", 0)));
                return;
            case 6:
                feedback.add(body.optString("c") + ":" + body.optInt("s"));
                return;
            default:
        }
    }

    private static byte[] frame(int command, JSONObject body) {
        byte[] text = body.toString().getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(2 + text.length).put((byte) 0).put((byte) command).put(text).array();
    }

    private static void send(Client client, byte[] frame) throws IOException {
        synchronized (client) {
            OutputStream out = client.socket.getOutputStream();
            out.write(frame);
            out.flush();
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
        for (Client client : clients) {
            client.socket.close();
        }
    }
}
