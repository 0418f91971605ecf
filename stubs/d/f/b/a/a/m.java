// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.a;

/**
 * A load error: its code and message.
 */
public final class m {
    public static final int NO_FILL = 3;

    public final int a;
    public final String b;

    public m(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
