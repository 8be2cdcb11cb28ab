package factory

/** The save function of Compose's listSaver: (SaverScope, value) to a list of saveable values. */
typealias ComposableBlockFactory = Function2<Any?, Any?, Any?>
