// Stand-in for the app's API server: a second loopback listener, for the OSS client, that writes header names as given.
package stubserver;

import com.sun.net.httpserver.Headers;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.function.Function;

/**
 * The OSS client reads the answers' "Content-Type" and "ETag" headers by those names (or in lower case), while the
 * JDK's server sends them as "Content-type" and "Etag". The STS answer names this listener as the OSS endpoint: it
 * reads one HTTP/1.1 request per connection, has the server answer it through the same routes, and writes the
 * answer with its header names unchanged.
 */
final class OssFront {

    private final ServerSocket socket;
    private final Function<Request, Reply> answer;

    OssFront(Function<Request, Reply> answer, ExecutorService executor) throws IOException {
        this.answer = answer;
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        executor.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket connection = socket.accept();
                    executor.execute(() -> serve(connection));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** "http://127.0.0.1:port/". */
    String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
    }

    private void serve(Socket connection) {
        try (Socket c = connection; InputStream in = new BufferedInputStream(c.getInputStream());
             OutputStream out = c.getOutputStream()) {
            String[] line = readLine(in).split(" ");
            Headers headers = new Headers();
            for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                int colon = h.indexOf(':');
                headers.add(h.substring(0, colon).trim(), h.substring(colon + 1).trim());
            }
            URI uri = URI.create(line[1]);
            Reply reply = answer.apply(new Request(line[0], uri.getRawPath(), uri.getRawQuery(), headers, body(in, headers)));
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(reply.httpStatus).append(" X\r\n")
                    .append("Content-Type: ").append(reply.contentType).append("\r\n");
            reply.headers.forEach((name, value) -> head.append(name).append(": ").append(value).append("\r\n"));
            head.append("Content-Length: ").append(reply.body.length).append("\r\nConnection: close\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(reply.body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            System.err.println("[stub-server] OSS front: " + e);
        }
    }

    /** The body by its Content-Length, or its chunks. */
    private static byte[] body(InputStream in, Headers headers) throws IOException {
        String length = headers.getFirst("Content-Length");
        if (length != null) return in.readNBytes(Integer.parseInt(length));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.getFirst("Transfer-Encoding"))) {
            for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
                 size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                body.write(in.readNBytes(size));
                readLine(in);
            }
            while (!readLine(in).isEmpty()) {
                // trailers
            }
        }
        return body.toByteArray();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }
}
