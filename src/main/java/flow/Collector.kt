package flow

/** A collector of a shared flow's values. */
typealias Collector = kotlinx.coroutines.flow.FlowCollector<Any?>
