package cute.sweet.wallpapers;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Serves stubs/server on 127.0.0.1:8000, the address the string resources name. The server lives in the
 * system properties, so tests of every Robolectric sandbox in the JVM share the one port.
 */
public final class StubServer {
    private static final String SERVER = "stub.server";
    private static final String ROOT = "stub.root";

    public static void start() throws IOException {
        // Starts once per JVM; later calls do nothing until stop() removes the server.
        if (System.getProperties().get(SERVER) != null) return;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8000), 0);
        server.createContext("/", exchange -> {
            // ROOT is read on each request, so root() applies without a restart.
            File file = new File(System.getProperty(ROOT, "stubs/server") + exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // Missing files get 404. A length of -1 tells HttpServer no body follows, which an
            // empty existing file also gets, with 200.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.getProperties().put(SERVER, server);
    }

    public static void stop() {
        // Removing the property both fetches the server and lets the next start() bind again;
        // stop(0) does not wait for open exchanges.
        HttpServer server = (HttpServer) System.getProperties().remove(SERVER);
        if (server != null) server.stop(0);
    }

    /** Serves the files of folder instead; null serves stubs/server again. */
    public static void root(String folder) {
        if (folder == null) System.clearProperty(ROOT);
        else System.setProperty(ROOT, folder);
    }
}
