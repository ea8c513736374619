package net.ralnolin.ourspam.server;

import net.ralnolin.ourspam.Params;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the promotion server named in net.ralnolin.ourspam.Params (it can't be had).
 * A small HTTPS proxy on 127.0.0.1: a CONNECT opens a TLS tunnel with a certificate for the promotion
 * host, made by the JDK's keytool when the stand-in is created; a GET through it answers with the file
 * of the request's path from a folder (the JSON text file, the en and ru images), 404 when there is none.
 * The app reaches it with the JVM properties https.proxyHost=127.0.0.1 and https.proxyPort=getPort(),
 * and trusts the certificate through HttpsURLConnection.setDefaultSSLSocketFactory(getSocketFactory()).
 */
public class PromoServer {

    private static final String PASSWORD = "promo-stand-in";

    private final File root;
    private final File keyStoreFile;
    private final SSLContext serverContext;
    private final SSLContext clientContext;
    private final ServerSocket serverSocket;

    public PromoServer(final File root, final int port) throws IOException, GeneralSecurityException, InterruptedException {
        this.root = root;
        final String host = new URL(Params.AD_TEXT_URL).getHost();
        keyStoreFile = File.createTempFile("promo-server", ".p12");
        keyStoreFile.delete();
        keyStoreFile.deleteOnExit();
        final Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "promo", "-keyalg", "RSA", "-validity", "2", "-dname", "CN=" + host,
                "-ext", "SAN=dns:" + host, "-storetype", "PKCS12", "-keystore", keyStoreFile.getPath(),
                "-storepass", PASSWORD).inheritIO().start();
        if (keytool.waitFor() != 0)
            throw new IOException("keytool failed for " + host);
        final KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        final KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, PASSWORD.toCharArray());
        serverContext = SSLContext.getInstance("TLS");
        serverContext.init(keyManagers.getKeyManagers(), null, null);
        final TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keyStore);
        clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, trustManagers.getTrustManagers(), null);
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public PromoServer start() {
        new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    final Socket socket = serverSocket.accept();
                    new Thread(() -> serve(socket)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "PromoServer").start();
        return this;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Client sockets that trust this stand-in's certificate. */
    public SSLSocketFactory getSocketFactory() {
        return clientContext.getSocketFactory();
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    private void serve(final Socket socket) {
        try (Socket plain = socket) {
            final InputStream in = plain.getInputStream();
            if (!"CONNECT".equals(readRequestLine(in)[0])) {
                plain.getOutputStream().write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes());
                return;
            }
            plain.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
            try (SSLSocket tls = (SSLSocket) serverContext.getSocketFactory().createSocket(plain, "127.0.0.1", plain.getPort(), true)) {
                tls.setUseClientMode(false);
                final String[] request = readRequestLine(tls.getInputStream());
                final File file = new File(root, new URI(request[1]).getPath());
                final OutputStream out = tls.getOutputStream();
                if (!"GET".equals(request[0]) || !file.isFile()) {
                    out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes());
                } else {
                    final byte[] body = Files.readAllBytes(file.toPath());
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes());
                    out.write(body);
                }
                out.flush();
            }
        } catch (Exception e) {
            System.err.println("PromoServer: " + e);
        }
    }

    /** Reads a request's head and returns its first line split at the spaces. */
    private static String[] readRequestLine(final InputStream in) throws IOException {
        final StringBuilder head = new StringBuilder();
        int c;
        while (head.indexOf("\r\n\r\n") < 0 && (c = in.read()) != -1)
            head.append((char) c);
        return head.toString().split("\r\n")[0].split(" ");
    }

    /**
     * Usage: PromoServer FOLDER PORT; then start the app with -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=PORT
     * and the printed key store as its javax.net.ssl.trustStore.
     */
    public static void main(final String[] args) throws Exception {
        final PromoServer server = new PromoServer(new File(args[0]), Integer.parseInt(args[1])).start();
        System.out.println("Promotion server stand-in on 127.0.0.1:" + server.getPort() + " serving " + args[0]
                + "; trust store " + server.keyStoreFile + ", password " + PASSWORD);
    }
}
