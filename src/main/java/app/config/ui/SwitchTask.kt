package app.config.ui

import app.config.listeners.GridSectionView
import app.config.listeners.HookModeAdapter
import app.dispatch.SwitchLambda

/**
 * The hook-mode sheet's adapter (type 4): the cards with the sheet's current mode outlined; a
 * picked card goes to [handler] and closes the sheet.
 */
class SwitchTask(
    val sheet: GridSectionView,
    val type: Int,
    val handler: DialogActionHandler,
) : () -> HookModeAdapter {
    override fun invoke(): HookModeAdapter = HookModeAdapter(sheet.spanCount, SwitchLambda(sheet, 4, handler))
}
