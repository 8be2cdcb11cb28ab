package app.data.dao

import android.widget.CompoundButton

/** A switch change of the extension manager: the holder of its setting ([owner]) and the switch's own listener. */
class ExtensionEvent(@JvmField val owner: Any?, @JvmField val listener: CompoundButton.OnCheckedChangeListener?)
