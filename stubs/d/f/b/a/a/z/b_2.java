// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.a.z;

/**
 * App event listener.
 */
public interface b_2 {
}
