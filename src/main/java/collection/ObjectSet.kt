package collection

import androidx.collection.MutableScatterSet

/** androidx.collection's MutableScatterSet of any objects. */
typealias ObjectSet = MutableScatterSet<Any?>
