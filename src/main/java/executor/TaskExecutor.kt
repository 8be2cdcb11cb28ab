package executor

/** Glide's executors (GlideExecutor is an ExecutorService). */
typealias TaskExecutor = java.util.concurrent.ExecutorService
