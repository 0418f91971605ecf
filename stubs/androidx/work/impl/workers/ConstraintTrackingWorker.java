// Stand-in for androidx.work's ConstraintTrackingWorker (work-runtime), whose members used here are
// package-private there.
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Holds the worker's result future and whether its constraints became unmet.
 */
public class ConstraintTrackingWorker {
    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final SettableFuture<ListenableWorker.Result> mFuture = SettableFuture.create();

    public void setFutureRetry() {
        mFuture.set(ListenableWorker.Result.retry());
    }
}
