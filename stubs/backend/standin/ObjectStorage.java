/*
 * Part of the backend stand-in (see Backend): the object storage that AliOSSService uploads to with
 * the OSS SDK, on its own port of 127.0.0.1. Against an IP endpoint the SDK puts to //<object>,
 * which the JDK's HttpServer refuses, so this is a small HTTP/1.1 server of its own. The bytes are
 * kept and served back at /<object>, so the endpoint is also the public URL prefix the app builds
 * its links with.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ObjectStorage {

    public static final String BUCKET = "img";

    private ServerSocket server;
    /** "/object" -> bytes */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    void start() throws IOException {
        // after a stop, the port it had
        server = new ServerSocket(server == null ? 0 : server.getLocalPort(), 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    serve(socket.getInputStream(), socket.getOutputStream());
                } catch (IOException e) {
                    // closed, or the client went away
                }
            }
        }, "object-storage");
        thread.setDaemon(true);
        thread.start();
    }

    void stop() {
        try {
            server.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the app should use as the OSS endpoint. */
    public String endpoint() {
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    /** The public URL prefix of the objects. */
    public String urlPrefix() {
        return endpoint() + "/";
    }

    /** The bytes kept at a public URL, or null. */
    public byte[] get(String url) {
        return objects.get(key(url.substring(url.indexOf('/', url.indexOf("//") + 2))));
    }

    private static String key(String target) {
        return "/" + target.replaceAll("^/+", "");
    }

    /** One request a connection: the client is told to close it. */
    private void serve(InputStream in, OutputStream out) throws IOException {
        String[] requestLine = line(in).split(" ");
        int length = 0;
        for (String header = line(in); !header.isEmpty(); header = line(in)) {
            if (header.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(header.substring(15).trim());
            }
        }
        byte[] body = in.readNBytes(length);
        String key = key(requestLine[1]);
        byte[] answer = new byte[0];
        String status = "200 OK";
        if ("PUT".equals(requestLine[0])) {
            objects.put(key, body);
        } else if (objects.containsKey(key)) {
            answer = objects.get(key);
        } else {
            status = "404 Not Found";
        }
        // The ETag hashes the object name, not its bytes, so new bytes under the same name keep
        // the same ETag, unlike OSS, whose ETag for a simple upload follows the content.
        out.write(("HTTP/1.1 " + status + "\r\nContent-Length: " + answer.length
                + "\r\nETag: \"" + Integer.toHexString(key.hashCode()) + "\"\r\nx-oss-request-id: " + System.nanoTime()
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(answer);
        out.flush();
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                bytes.write(c);
            }
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
