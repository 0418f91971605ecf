// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.a;

/**
 * Video options (a: start muted). They only matter to an ad that loads, and none does.
 */
public final class s {

    public static final class a {
        public boolean a;

        public s a() {
            return new s();
        }
    }
}
