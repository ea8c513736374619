package net.ralnolin.ourspam.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the promotion server named in net.ralnolin.ourspam.Params (it can't be had).
 * A small HTTP server on 127.0.0.1 that answers GET with the file of the request's path from a folder
 * (the JSON text file, the en and ru images), 404 when there is none. The app reaches it as its HTTP proxy:
 * the JVM properties http.proxyHost=127.0.0.1 and http.proxyPort=getPort() route HttpURLConnection here.
 */
public class PromoServer {

    private final File root;
    private final HttpServer server;

    public PromoServer(final File root, final int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public PromoServer start() {
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(final HttpExchange exchange) throws IOException {
        final File file = new File(root, exchange.getRequestURI().getPath());
        if (!"GET".equals(exchange.getRequestMethod()) || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            final byte[] body = Files.readAllBytes(file.toPath());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** Usage: PromoServer FOLDER PORT; then start the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT. */
    public static void main(final String[] args) throws IOException {
        final PromoServer server = new PromoServer(new File(args[0]), Integer.parseInt(args[1])).start();
        System.out.println("Promotion server stand-in on 127.0.0.1:" + server.getPort() + " serving " + args[0]);
    }
}
