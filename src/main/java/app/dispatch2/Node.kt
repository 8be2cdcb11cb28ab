package app.dispatch2

/** A node whose children join while a DisposableEffect is active (DispatchLambda 0). */
interface Node {
    val children: MutableList<Any?>
}

/** An entry whose DisposableEffect ends with the node's (DispatchLambda 1). */
interface NodeEntry
