/*
 * Runs after a constraint tracking worker's delegated work finishes. Under the worker's lock, it
 * either schedules a retry or hands the delegate's future to the worker's own result future.
 */
package work.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintRunnable implements Runnable {
   public final ConstraintTrackingWorker worker;
   public final ListenableFuture future;

   public ConstraintRunnable(ConstraintTrackingWorker worker, ListenableFuture future) {
      this.worker = worker;
      this.future = future;
   }

   @Override
   public void run() {
      // Retry if the constraints became unmet meanwhile, else pass the inner result on
      synchronized(worker.mLock) {
         // Holding mLock keeps this check and the chosen action together with respect to other
         // code synchronized on the same lock.
         if(worker.mAreConstraintsUnmet) {
            worker.setFutureRetry();
         } else {
            worker.mFuture.setFuture(future);
         }

      }
   }
}
