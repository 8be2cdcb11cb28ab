package contextual

import android.content.Context

/** A context kept by MultiTypeHolder type 19, with the kind it was made for. */
class ContextHelper(@JvmField val context: Context, @JvmField val kind: Int)
