package factory

/** Glide's FactoryPools.Factory. */
typealias ObjectFactory = com.bumptech.glide.util.pool.FactoryPools.Factory<Any>
