package app.ui2

import android.content.Context
import android.view.View
import app.adapter.ItemDelegate
import app.config.listeners.LongClickHandler
import app.data.CollectionEntity
import app.dispatch.ActionClickListener
import app.ui4.TitledCardView

/**
 * The collection list's rows: a card with the entry's name. A tap goes to [itemCallback]
 * (ActionClickListener 8), a long press to [onItemLongClick] (LongClickHandler 1).
 */
class ItemAdapter(
    @JvmField val itemCallback: Function1<Any?, Any?>,
    @JvmField val onItemLongClick: Function1<Any?, Any?>,
) : ItemDelegate(0) {
    /** The extension manager's sub-page rows' callback (ActionClickListener 12). */
    @JvmField
    var subItemCallback: Function1<Any?, Any?>? = null

    override fun createView(context: Context): View = TitledCardView(context)

    override fun bind(view: View, item: Any?) {
        val entity = item as CollectionEntity
        (view as TitledCardView).title.text = entity.name
        view.setOnClickListener(ActionClickListener(this, 8, entity))
        view.setOnLongClickListener(LongClickHandler(this, 1, entity))
    }
}
