package jobs

/** What Glide's engine job factory holds: four executors, two listeners and the pool. */
class JobParts(
    @JvmField val firstExecutor: Any?, @JvmField val secondExecutor: Any?, @JvmField val thirdExecutor: Any?,
    @JvmField val fourthExecutor: Any?, @JvmField val firstListener: Any?, @JvmField val secondListener: Any?,
    @JvmField val pool: Any?,
)
