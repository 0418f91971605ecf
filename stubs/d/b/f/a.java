// Stand-in for an Android networking library's request queue (obfuscated name kept).
package d.b.f;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the requests in flight and hands out their sequence numbers.
 */
public class a {
    public static final a c = new a();

    public final Set<d.b.a.a> a = Collections.synchronizedSet(new HashSet<d.b.a.a>());
    public final AtomicInteger b = new AtomicInteger();

    public static a a() {
        return c;
    }
}
