// Stand-in for an Android networking library's executor supplier (obfuscated name kept).
package d.b.b;

public class b_2 {
    public static final b_2 b = new b_2();

    public final c_2 a = new c_2();

    public static b_2 a() {
        return b;
    }
}
