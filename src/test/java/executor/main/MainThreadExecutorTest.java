/*
 * Checks both executors held by MainThreadExecutor. mainExecutor must defer work to the main
 * looper even when called from another thread. workerExecutor must run tasks one at a time and in
 * submission order, although the pool it is given has four threads.
 */
package executor.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MainThreadExecutorTest {

    @Test
    public void mainExecutorRunsOnMainLooper() throws Exception {
        final MainThreadExecutor executor = new MainThreadExecutor(Executors.newSingleThreadExecutor());
        final Thread[] ranOn = new Thread[1];
        // Submitting from a separate thread checks that the task is posted to the main looper
        // rather than run on the calling thread.
        Thread background = new Thread(new Runnable() {
            @Override
            public void run() {
                executor.mainExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ranOn[0] = Thread.currentThread();
                    }
                });
            }
        });
        background.start();
        // join ensures the post has happened before the checks; the task must not have run yet,
        // because the main looper has not been idled.
        background.join();
        assertNull(ranOn[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ranOn[0]);
    }

    @Test
    public void workerExecutorRunsTasksInOrderOneAtATime() throws Exception {
        // Four pool threads would allow tasks to overlap, so any serial order seen here comes from
        // workerExecutor itself.
        MainThreadExecutor executor = new MainThreadExecutor(Executors.newFixedThreadPool(4));
        final List<Integer> order = Collections.synchronizedList(new ArrayList<Integer>());
        final AtomicInteger running = new AtomicInteger();
        final AtomicInteger overlaps = new AtomicInteger();
        final CountDownLatch done = new CountDownLatch(20);
        List<Integer> expected = new ArrayList<>();
        for (int n = 0; n < 20; n++) {
            final int index = n;
            expected.add(n);
            executor.workerExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // running counts the tasks currently inside run; a value above 1 means two
                    // tasks overlapped, and this is recorded rather than asserted, because an
                    // assertion failing on a pool thread would not fail the test.
                    if (running.incrementAndGet() > 1) {
                        overlaps.incrementAndGet();
                    }
                    try {
                        // The 2 ms sleep widens each task's window, so an overlap, if the executor
                        // allowed one, is likely to show.
                        Thread.sleep(2);
                    } catch (InterruptedException e) {
                    }
                    order.add(index);
                    running.decrementAndGet();
                    done.countDown();
                }
            });
        }
        // The 10 s limit keeps a stalled queue from hanging the test, since await returns false on
        // timeout.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(0, overlaps.get());
        assertEquals(expected, order);
    }
}
