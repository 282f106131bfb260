/*
 * Immutable set of download options: callers chain the setters on builder() and call build(),
 * which copies the builder's current values into final fields.
 */
package unnamed;

/** The app's download settings: resume, threads, retries and where files go. */
public class DownloadConfig {
    private final boolean resume;
    private final int threadCount;
    private final int retryCount;
    private final String savePath;

    /**
     * Each field is copied once, so later changes to the same Builder do not reach a config
     * already built.
     */
    private DownloadConfig(Builder builder) {
        resume = builder.resume;
        threadCount = builder.threadCount;
        retryCount = builder.retryCount;
        savePath = builder.savePath;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Resume starts on, the thread and retry counts start at 0, and the save path starts at
         * null unless a setter changes them.
         */
        private boolean resume = true;
        private int threadCount;
        private int retryCount;
        private String savePath;

        public Builder enableResume(boolean resume) {
            this.resume = resume;
            return this;
        }

        public Builder setThreadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setSavePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public DownloadConfig build() {
            return new DownloadConfig(this);
        }
    }
}
