// Stand-in for the Google Mobile Ads SDK's checks and logging, under the name the app uses.
package d.d.a;

import android.os.Looper;
import android.util.Log;

/**
 * k: null check; g: main-thread check; x2, t2, B2, G2: logging.
 */
public final class f_2 {
    private static final String TAG = "Ads";

    public static <T> T k(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void g(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static void x2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void t2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void B2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void G2(String message) {
        Log.i(TAG, message);
    }
}
