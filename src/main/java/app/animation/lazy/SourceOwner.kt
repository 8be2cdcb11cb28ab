package app.animation.lazy

import androidx.compose.foundation.interaction.MutableInteractionSource

/** Something that emits its interactions into [source]. */
interface SourceOwner {
    val source: MutableInteractionSource
}
