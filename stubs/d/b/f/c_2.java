// Stand-in for an Android networking library's request runnable (obfuscated name kept).
package d.b.f;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the request's URL and hands the body, or the failure, to its string listener on the
 * main thread; the request then leaves the queue.
 */
public class c_2 implements Runnable {
    public final d.b.a.a a;

    public c_2(d.b.a.a request) {
        this.a = request;
    }

    @Override
    public void run() {
        String body = null;
        Throwable error = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(a.b).openConnection();
            try {
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                in.close();
                body = out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            error = e;
        }
        final String response = body;
        final Throwable failure = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                d.b.f.a.a().a.remove(a);
                if (failure == null) {
                    a.o_2.onResponse(response);
                } else {
                    a.o_2.onError(failure);
                }
            }
        });
    }
}
