// Stand-in for an Android networking library's string response listener (obfuscated name kept).
package d.b.g;

/**
 * Both methods are called on the main thread.
 */
public interface p {
    void onResponse(String response);

    void onError(Throwable error);
}
