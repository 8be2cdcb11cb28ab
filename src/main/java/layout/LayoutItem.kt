package layout

/** Progress of a started job: start, numbered events, progress fractions. */
interface LayoutItem {
    fun onStart(n: Int)
    fun onEvent(i: Int)
    fun onProgress(i: Int, f: Float)
}
