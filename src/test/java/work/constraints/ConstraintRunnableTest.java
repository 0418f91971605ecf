/*
 * Checks ConstraintRunnable's two outcomes on a ConstraintTrackingWorker. With constraints marked
 * unmet, it sets the worker's future to a retry. Otherwise the worker's future follows the inner
 * future and takes its result. This is plain JUnit, run without Robolectric.
 */
package work.constraints;

import static org.junit.Assert.*;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;

public class ConstraintRunnableTest {

    @Test
    public void retriesWhenConstraintsBecameUnmet() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        worker.mAreConstraintsUnmet = true;
        // Result is abstract, so an empty anonymous subclass serves as any result; the inner
        // future is already complete, yet the retry must still win.
        new ConstraintRunnable(worker, Futures.immediateFuture(new ListenableWorker.Result() {
        })).run();
        assertTrue(worker.mFuture.get() instanceof ListenableWorker.Result.Retry);
    }

    @Test
    public void handsInnerResultOn() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<ListenableWorker.Result> inner = SettableFuture.create();
        new ConstraintRunnable(worker, inner).run();
        // The inner future is still pending, so the worker's future must not be complete yet.
        assertFalse(worker.mFuture.isDone());
        ListenableWorker.Result result = new ListenableWorker.Result() {
        };
        inner.set(result);
        assertSame(result, worker.mFuture.get());
    }
}
