package app.text

import android.text.Layout

object TextAlignments {

    val left: Layout.Alignment
    val right: Layout.Alignment

    init {
        // ALIGN_LEFT and ALIGN_RIGHT are looked up by name; ALIGN_NORMAL is used when one is missing.
        val alignments = Layout.Alignment.values()
        var defaultAlignment = Layout.Alignment.ALIGN_NORMAL
        var oppositeAlignment = Layout.Alignment.ALIGN_NORMAL
        alignments.forEach {
            if (it.name == "ALIGN_LEFT") {
                defaultAlignment = it
            } else if (it.name == "ALIGN_RIGHT") {
                oppositeAlignment = it
            }
        }
        // When neither name is found, left and right are both ALIGN_NORMAL, so callers cannot tell
        // the two apart.
        left = defaultAlignment
        right = oppositeAlignment
    }
}
