/*
 * Downloads a URL's whole response body into a byte array with HttpURLConnection, and turns any
 * non-2xx status into an IOException.
 */
package net.ralnolin.ourspam;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpLoader {

    private HttpLoader() {
    }

    public static byte[] load(final String url) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            final int code = connection.getResponseCode();
            // Integer division keeps the hundreds digit: 200 to 299 give 2 and pass, 404 gives 4
            // and throws.
            if (code / 100 != 2)
                throw new IOException("HTTP " + code + " for " + url);
            final InputStream in = connection.getInputStream();
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            int read;
            // Reads 8 KB chunks until the stream returns -1 at its end.
            while ((read = in.read(buffer)) != -1)
                out.write(buffer, 0, read);
            in.close();
            return out.toByteArray();
        } finally {
            // Runs on success and on every exception, so the connection is released either way.
            connection.disconnect();
        }
    }
}
