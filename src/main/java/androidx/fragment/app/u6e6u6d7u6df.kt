package androidx.fragment.app

import androidx.compose.runtime.saveable.SaverScope
import app.state.StateFunction

/** Compose's Saver(save, restore) (its SaverImpl); [kind] is the merged-class selector, 4 for savers. */
open class u6e6u6d7u6df(
    private val saveFn: Function2<SaverScope, Any?, Any?>,
    kind: Int,
    private val restoreFn: Function1<Any?, Any?>,
) : StateFunction {
    override fun SaverScope.save(value: Any?): Any? = saveFn.invoke(this, value)

    override fun restore(value: Any): Any? = restoreFn.invoke(value)
}
