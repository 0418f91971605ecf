// Stand-in for androidx.work's SerialExecutor (work-runtime), with only the members called here.
package androidx.work.impl.utils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the tasks handed to it one after another on the executor it wraps.
 */
public class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> mTasks = new ArrayDeque<>();
    private final Executor mExecutor;
    private Runnable mActive;

    public SerialExecutor(Executor executor) {
        mExecutor = executor;
    }

    @Override
    public synchronized void execute(final Runnable command) {
        mTasks.add(new Runnable() {
            @Override
            public void run() {
                try {
                    command.run();
                } finally {
                    scheduleNext();
                }
            }
        });
        if (mActive == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        mActive = mTasks.poll();
        if (mActive != null) {
            mExecutor.execute(mActive);
        }
    }
}
