package app.ui.util

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.ui.graphics.vector.ImageVector
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import me.galrizo.normal.R

/**
 * The app's dialogs, and the application context for code that has no other.
 */
object DialogUtils {
    @JvmField
    var application: Application? = null

    @JvmStatic
    fun getContext(): Context = application!!

    /** The expand icon (Icons.Filled.ExpandMore) of collapsible rows. */
    @JvmStatic
    fun expandIcon(): ImageVector = Icons.Filled.ExpandMore

    /** A message dialog; each button shows only when its text is given, and closes the dialog. */
    @JvmStatic
    @JvmOverloads
    fun buildDialog(
        context: Context,
        title: CharSequence?,
        message: CharSequence?,
        negativeText: CharSequence? = null,
        positiveText: CharSequence? = null,
        onPositiveClick: ((DialogInterface) -> Any?)? = null,
        neutralText: CharSequence? = null,
        onNeutralClick: ((DialogInterface) -> Any?)? = null,
    ): AlertDialog {
        val builder = MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message)
        if (negativeText != null) builder.setNegativeButton(negativeText, null)
        if (positiveText != null) {
            builder.setPositiveButton(positiveText) { dialog, _ -> onPositiveClick?.invoke(dialog) }
        }
        if (neutralText != null) {
            builder.setNeutralButton(neutralText) { dialog, _ -> onNeutralClick?.invoke(dialog) }
        }
        return builder.create()
    }

    /** Shows a message with an OK button that closes it. */
    @JvmStatic
    fun showMessage(context: Context, title: CharSequence?, message: CharSequence?) {
        buildDialog(context, title, message, positiveText = context.getString(R.string.dialog_confirm)).show()
    }

    /** A dialog around [view], not shown yet; each button shows only when its text is given and closes it. */
    @JvmStatic
    @JvmOverloads
    fun showDialog(
        context: Context,
        title: CharSequence? = null,
        message: CharSequence? = null,
        positiveText: CharSequence? = null,
        positiveListener: ((DialogInterface) -> Any?)? = null,
        negativeText: CharSequence? = null,
        negativeListener: ((DialogInterface) -> Any?)? = null,
        neutralText: CharSequence? = null,
        neutralListener: ((DialogInterface) -> Any?)? = null,
        view: View? = null,
    ): AlertDialog {
        val builder = MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message).setView(view)
        if (positiveText != null) builder.setPositiveButton(positiveText, null)
        if (negativeText != null) builder.setNegativeButton(negativeText) { d, _ -> negativeListener?.invoke(d) }
        if (neutralText != null) builder.setNeutralButton(neutralText) { d, _ -> neutralListener?.invoke(d) }
        val dialog = builder.create()
        // The positive button closes the dialog unless its listener returns false.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
                if (positiveListener?.invoke(dialog) != false) dialog.dismiss()
            }
        }
        return dialog
    }

    /** showDialog with Kotlin's default-argument mask of the call, which changes nothing here. */
    @JvmStatic
    fun show(
        context: Context, title: CharSequence?, message: CharSequence?, positiveText: CharSequence?,
        positiveListener: ((DialogInterface) -> Any?)?, negativeText: CharSequence?,
        negativeListener: ((DialogInterface) -> Any?)?, neutralText: CharSequence?,
        neutralListener: ((DialogInterface) -> Any?)?, view: View?, mask: Int
    ): AlertDialog = showDialog(
        context, title, message, positiveText, positiveListener, negativeText, negativeListener, neutralText,
        neutralListener, view
    )

    /** A dialog with a title around [view], not shown yet. */
    @JvmStatic
    @JvmOverloads
    fun create(context: Context, title: CharSequence?, message: CharSequence? = null, view: View? = null): AlertDialog =
        showDialog(context, title, message, view = view)

    /** Explains why the app needs storage access; confirming runs [onConfirm]. */
    @JvmStatic
    fun showStorageSetupDialog(context: Context, onConfirm: () -> Any?) {
        buildDialog(
            context,
            context.getString(R.string.common_tip),
            context.getString(R.string.main_storage_setup_tip),
            context.getString(R.string.dialog_cancel),
            context.getString(R.string.dialog_confirm),
            { onConfirm() },
        ).show()
    }

    /** Asks for a storage grant: [message] says why, [confirmText] runs [onConfirm]. */
    @JvmStatic
    fun showPermissionDialog(context: Context, title: CharSequence?, message: CharSequence?, onConfirm: () -> Any?, confirmText: CharSequence?) {
        buildDialog(context, title, message, context.getString(R.string.dialog_cancel), confirmText, { onConfirm() }).show()
    }

    /** Leaving a page with unsaved changes: save, leave without saving, or cancel. */
    @JvmStatic
    fun confirmExit(context: Context, onSave: () -> Any?, onDiscard: () -> Any?, onCancel: () -> Any?) {
        showDialog(
            context, context.getString(R.string.common_tip), context.getString(R.string.extension_exit_unsaved_tip),
            context.getString(R.string.extension_save), { onSave() },
            context.getString(R.string.extension_not_save), { onDiscard() },
            context.getString(R.string.dialog_cancel), { onCancel() },
        ).show()
    }

    /** The record settings' unsaved changes: save and leave, leave without saving, or save and stay. */
    @JvmStatic
    fun showRecordDialog(context: Context, onSave: (DialogInterface) -> Any?, onDiscard: (DialogInterface) -> Any?, onApply: (DialogInterface) -> Any?) {
        showDialog(
            context, context.getString(R.string.common_tip), context.getString(R.string.extension_exit_unsaved_tip),
            context.getString(R.string.extension_save), onSave,
            context.getString(R.string.extension_not_save), onDiscard,
            context.getString(R.string.extension_apply), onApply,
        ).show()
    }

    /**
     * Kotlin's Long.formatBytesInto (kotlin.uuid): the bytes [start, end) of [value], high byte
     * first, as lower-case hex digits into [dst] from [dstOffset].
     */
    @JvmStatic
    fun writeHex(value: Long, dst: ByteArray, dstOffset: Int, start: Int, end: Int) {
        var at = dstOffset
        for (index in start until end) {
            val byte = (value shr ((7 - index) shl 3)).toInt() and 0xFF
            dst[at++] = Character.forDigit(byte shr 4, 16).code.toByte()
            dst[at++] = Character.forDigit(byte and 0xF, 16).code.toByte()
        }
    }
}
