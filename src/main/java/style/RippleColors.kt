package style

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/** A colour producer. */
typealias Source = ColorProducer

/** material3's ripple configuration (its colour overrides the content colour). */
@OptIn(ExperimentalMaterial3Api::class)
typealias Cache = RippleConfiguration

object CacheKeys {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmField
    val TIME = LocalRippleConfiguration
}

object ClockKeys {
    @JvmField
    val DEFAULT = LocalContentColor
}

/** A ripple's modifier node: its colour comes from [state], else from the ripple configuration, else the content colour. */
abstract class Timer(@JvmField val state: ColorProducer) : Modifier.Node(), CompositionLocalConsumerModifierNode
