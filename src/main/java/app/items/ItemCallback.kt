package app.items

/** A callback observing a list's items. */
interface ItemCallback : (Any?) -> Any?
