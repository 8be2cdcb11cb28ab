package app.extension.config

/** An observer callback of the extensions page (ObserverFunction kind 3). */
interface ExtensionListAction : (Any?) -> Any?
