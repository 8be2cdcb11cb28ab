package app.flow

import android.view.View
import androidx.work.Data
import com.google.android.material.snackbar.Snackbar
import app.util4.WorkData
import sqlite.ClosableResource

/** Static helpers: Room columns, WorkManager data, Compose strings, pointer input, snackbars. */
object RecordFetcher {
    /** Room's getColumnIndexOrThrow: the result column called [name]. */
    @JvmStatic
    fun getColumnIndex(statement: ClosableResource, name: String): Int {
        val index = statement.columnNames.indexOf(name)
        require(index >= 0) { "Column '$name' does not exist. Available columns: ${statement.columnNames.joinToString()}" }
        return index
    }

    /** The same as [getColumnIndex], under the name WorkSpecQuery calls. */
    @JvmStatic
    fun columnIndex(statement: ClosableResource, name: String): Int = getColumnIndex(statement, name)

    /** The same as [toData], under the name WorkSpecQuery calls. */
    @JvmStatic
    fun fromBytes(bytes: ByteArray): WorkData = toData(bytes)

    /** Compose's stringResource(id), for the compiled screen parts. */
    @JvmStatic
    fun getString(id: Int, composer: s0.Composer): String = StringResources.stringResource(id, composer)

    /** Compose's awaitAllPointersUp, in the given pass: returns once no pointer is down. */
    @JvmStatic
    suspend fun fetch(scope: androidx.compose.ui.input.pointer.AwaitPointerEventScope,
            pass: androidx.compose.ui.input.pointer.PointerEventPass) {
        awaitUp(scope, pass)
    }

    private val awaitUp: suspend androidx.compose.ui.input.pointer.AwaitPointerEventScope.(
        androidx.compose.ui.input.pointer.PointerEventPass) -> Unit = { pass ->
        if (currentEvent.changes.any { it.pressed }) {
            do {
                val event = awaitPointerEvent(pass)
            } while (event.changes.any { it.pressed })
        }
    }

    /** A work spec's stored input or output. */
    @JvmStatic
    fun toData(bytes: ByteArray): WorkData = WorkData(Data.fromByteArray(bytes))

    /** A short message at the bottom of the window [view] is in. */
    @JvmStatic
    fun showMessage(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }
}
