// Stand-in for an Android networking library's request class (obfuscated name kept).
package d.b.a;

import java.util.concurrent.Future;

/**
 * A request for one URL; the queue and the executors fill in the sequence and the future.
 */
public class a<T> {
    public final String b;
    public e_2 a_4;
    public f_2 d_4;
    public d.b.g.p o_2;
    public int c_3;
    public Future l;

    public a(c_2 builder) {
        this.b = builder.a;
        this.a_4 = builder.b;
    }

    /**
     * Builds a request for the given URL at MEDIUM priority.
     */
    public static class c_2<T> {
        public final String a;
        public e_2 b = e_2.MEDIUM;

        public c_2(String url) {
            this.a = url;
        }
    }
}
