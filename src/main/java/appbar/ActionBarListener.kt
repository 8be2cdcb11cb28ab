package appbar

/** The toolbar action bar's item-click listener. */
typealias ActionBarListener = androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
