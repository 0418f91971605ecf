package executor.main;

/**
 * Marks a class that supplies executors; callers read their fields directly.
 */
public interface TaskExecutor {
}
