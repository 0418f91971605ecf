// Stand-in for an Android networking library's executor (obfuscated name kept).
package d.b.b;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A fixed pool of the given number of threads.
 */
public class a extends ThreadPoolExecutor {
    public a(int threads) {
        super(threads, threads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }
}
