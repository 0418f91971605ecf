// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.a.z;

/**
 * Ad metadata listener: M is called when the ad's metadata changed.
 */
public abstract class a {
    public abstract void M();
}
