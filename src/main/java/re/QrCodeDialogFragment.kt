/*
 * Moves configs as QR codes and pasted text. dumpQrCode reads the configs once, serialises the
 * list to JSON and shows it as a QR image; qrBitmap renders text to a bitmap and readQrCode reads
 * text back from one. The import dialog passes either the typed text or the text read from a
 * picked image to the HomeFragment found in the same fragment manager, which does the import.
 */
package re

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.data.AppConfigEntity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import me.galrizo.normal.R
import repositories.TemplateRepository

/** What a QR dump holds. */
enum class QrDumpType { Config }

/** Shows all configs as one QR code. */
fun dumpQrCode(activity: FragmentActivity, type: QrDumpType) {
    val configs = TemplateRepository(activity).configDao.getAllConfigs()
    configs.observe(activity, object : Observer<List<AppConfigEntity>> {
        override fun onChanged(value: List<AppConfigEntity>) {
            // Removing the observer on the first value makes this a one-shot read, so later
            // changes to the table don't open another dialog.
            configs.removeObserver(this)
            // runCatching turns any failure here, such as JSON too long for one QR code, into null
            // and the toast below.
            val bitmap = runCatching { qrBitmap(Json.encodeToString(value)) }.getOrNull()
            if (bitmap == null) {
                Toast.makeText(activity, R.string.main_home_qr_too_big, Toast.LENGTH_SHORT).show()
                return
            }
            val image = ImageView(activity)
            image.setImageBitmap(bitmap)
            MaterialAlertDialogBuilder(activity).setTitle(R.string.main_home_export_all_qr).setView(image)
                .setPositiveButton(R.string.dialog_confirm, null).show()
        }
    })
}

fun qrBitmap(text: String): Bitmap {
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 600, 600)
    // Index it maps to column it % width and row it / width; with width 600, index 1201 is column
    // 1, row 2. Set modules become opaque black (-0x1000000 is 0xFF000000) and the rest opaque
    // white (-1 is 0xFFFFFFFF).
    val pixels = IntArray(matrix.width * matrix.height) { if (matrix.get(it % matrix.width, it / matrix.width)) -0x1000000 else -1 }
    return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}

/** The text of the QR code in [bitmap]; throws when there is none. */
fun readQrCode(bitmap: Bitmap): String {
    val pixels = IntArray(bitmap.width * bitmap.height)
    // Copies the pixels row by row with a stride equal to the width, the layout RGBLuminanceSource
    // reads.
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
    // HybridBinarizer turns luminance into black and white; decode throws when no QR code is
    // found, which callers catch.
    return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
}

/** The import dialog: paste a config list or a backup, or read them from a QR code image. */
class QrCodeDialogFragment : DialogFragment() {
    /**
     * Looked up on every use among the fragments of the manager that shows this dialog;
     * firstNotNullOf throws if no HomeFragment is there.
     */
    val homeFragment: HomeFragment get() = parentFragmentManager.fragments.firstNotNullOf { it as? HomeFragment }

    val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri == null) return@registerForActivityResult
        // Any failure here, from opening the stream through decoding the image to finding a code,
        // becomes null and the not-found toast.
        val text = runCatching {
            readQrCode(requireContext().contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) })
        }.getOrNull()
        if (text == null) {
            Toast.makeText(requireContext(), R.string.main_home_qr_not_found, Toast.LENGTH_SHORT).show()
        } else {
            // The dialog closes only after a successful read; after a failure it stays open for
            // another try.
            homeFragment.importConfigs(text)
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext())
        input.setHint(R.string.main_home_import_hint)
        // The neutral button gets a null listener here and its real handler in onStart; the
        // positive button imports the typed text.
        return MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.main_home_import_configs).setView(input)
            .setPositiveButton(R.string.main_home_import) { _, _ -> homeFragment.importConfigs(input.text.toString()) }
            .setNegativeButton(R.string.dialog_cancel, null)
            .setNeutralButton(R.string.main_home_import_qr, null)
            .create()
    }

    override fun onStart() {
        // The dialog's buttons are looked up after super.onStart(), which shows the dialog.
        super.onStart()
        // Picking an image keeps the dialog open until the picker answers.
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener { imagePicker.launch("image/*") }
    }

    companion object {
        fun newInstance() = QrCodeDialogFragment()
    }
}
