package app.config.ui

/** An observer callback of the config screens (ObserverFunction kinds 4 and 6). */
interface SwitchFunction : (Any?) -> Any?
