package executor.main;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

/**
 * Wrapping keeps background tasks serial even when the given executor is a pool.
 */
public class MainThreadExecutor implements TaskExecutor {
    // Posts every task to the main looper
    public final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    };
    // Runs background tasks one after another on the given executor
    public final Executor workerExecutor;
    /**
     * mainExecutor reads this only when a task runs, so declaring it later is fine.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor(Executor executor) {
        this.workerExecutor = new SerialExecutor(executor);
    }
}
