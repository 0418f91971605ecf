// Stand-in for an Android networking library's executor holder (obfuscated name kept).
package d.b.b;

/**
 * a runs the ordinary requests, b the IMMEDIATE ones.
 */
public class c_2 {
    public final a a = new a(3);
    public final a b = new a(2);
}
