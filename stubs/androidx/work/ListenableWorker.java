// Stand-in for androidx.work's ListenableWorker (work-runtime, not on the class path), with only
// the Result type that ConstraintTrackingWorker's stand-in sets.
package androidx.work;

public abstract class ListenableWorker {

    /**
     * The outcome of a worker's run.
     */
    public abstract static class Result {

        public static Result retry() {
            return new Retry();
        }

        /**
         * Asks for the work to be run again later.
         */
        public static final class Retry extends Result {
        }
    }
}
