package app.config.ui

import app.config.listeners.ConfigDialogFragment
import app.config.listeners.GridSectionView
import app.config.listeners.HookModeAdapter
import app.dispatch.SwitchLambda

/** Kind 4: the hook-mode sheet's adapter, the item dialog's mode outlined, a tap handled by [handler]. */
class SwitchTask(@JvmField val sheet: GridSectionView, @JvmField val kind: Int, @JvmField val handler: DialogActionHandler) :
    () -> Any? {
    override fun invoke(): Any? =
        HookModeAdapter((handler.first as ConfigDialogFragment).mode, SwitchLambda(sheet, 4, handler))
}
