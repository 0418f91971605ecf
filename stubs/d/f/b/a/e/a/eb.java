// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.e.a;

/**
 * Adapter creator handed to the native loader builder.
 */
public class eb {
}
