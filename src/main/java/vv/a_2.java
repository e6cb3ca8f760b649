package vv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * The app's small HTTP server (under a short name): it listens on a host and port once started and
 * answers each request with what {@link #J} gives for it (a file's bytes, say), or 404 when that is
 * null. One thread accepts, each connection is answered on its own thread and then closed.
 */
public abstract class a_2 {

    /** A request as {@link #J} sees it. */
    public interface l_2 {
        /** The request path, decoded, e.g. "/storage/emulated/0/x.apk". */
        String d();
    }

    /** An answer: a status, a content type and the body's bytes. */
    public static class n_2 {

        public enum c_2 {
            OK(200, "OK"),
            NOT_FOUND(404, "Not Found");

            final int code;
            final String text;

            c_2(int code, String text) {
                this.code = code;
                this.text = text;
            }
        }

        final c_2 status;
        final String mimeType;
        final InputStream data;
        final long length;

        public n_2(c_2 status, String mimeType, InputStream data, long length) {
            this.status = status;
            this.mimeType = mimeType;
            this.data = data;
            this.length = length;
        }
    }

    private final String hostname;
    private final int port;
    private volatile ServerSocket serverSocket;

    public a_2(String hostname, int port) {
        this.hostname = hostname;
        this.port = port;
    }

    public abstract n_2 J(l_2 session);

    public synchronized void start() throws IOException {
        if (isRunning()) {
            return;
        }
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(hostname == null ? new InetSocketAddress(port)
                : new InetSocketAddress(InetAddress.getByName(hostname), port));
        serverSocket = socket;
        Thread acceptor = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    Thread worker = new Thread(() -> answer(client));
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    // closed by stop(), or a failed accept: the loop checks the socket again
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public synchronized void stop() {
        ServerSocket socket = serverSocket;
        serverSocket = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public boolean isRunning() {
        ServerSocket socket = serverSocket;
        return socket != null && !socket.isClosed();
    }

    private void answer(Socket client) {
        try (Socket s = client) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            if (requestLine == null) {
                return;
            }
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                // headers are not used
            }
            String[] parts = requestLine.split(" ");
            String target = parts.length > 1 ? parts[1] : "/";
            int query = target.indexOf('?');
            String path = URLDecoder.decode(query < 0 ? target : target.substring(0, query), "UTF-8");
            n_2 response = J(() -> path);
            OutputStream out = s.getOutputStream();
            if (response == null) {
                response = new n_2(n_2.c_2.NOT_FOUND, "text/plain", null, 0);
            }
            StringBuilder head = new StringBuilder();
            head.append("HTTP/1.1 ").append(response.status.code).append(' ').append(response.status.text).append("\r\n");
            head.append("Content-Type: ").append(response.mimeType).append("\r\n");
            head.append("Content-Length: ").append(response.data == null ? 0 : response.length).append("\r\n");
            head.append("Connection: close\r\n\r\n");
            try (InputStream in = response.data) {
                out.write(head.toString().getBytes(StandardCharsets.US_ASCII));
                if (in != null) {
                    byte[] buffer = new byte[8 * 1024];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
            out.flush();
        } catch (IOException ignored) {
            // the client went away
        }
    }
}
