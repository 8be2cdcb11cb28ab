package calltrace.records

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.galrizo.normal.R
import model.ConfigItem

/**
 * A hook record as the module writes it into RecordEntity.content: JSON whose "type" names the
 * record class.
 */
@Serializable
sealed class ReportRecord

enum class Base64Mode { Encode, Decode }

enum class CipherMode(@JvmField val labelRes: Int) {
    Encrypt(R.string.record_encrypt),
    Decrypt(R.string.record_decrypt),
}

@Serializable
data class IntentExtra(val type: String, val key: String, val values: Map<IntentExtraKind, String> = mapOf())

@Serializable
@SerialName("RecordApplication")
data class ApplicationRecord(val entryName: String) : ReportRecord()

@Serializable
@SerialName("RecordBase64")
data class Base64Record(
    val mode: Base64Mode,
    val rawData: Map<IntentExtraKind, String> = mapOf(),
    val resultData: Map<IntentExtraKind, String> = mapOf(),
    val callStack: String? = null,
) : ReportRecord()

@Serializable
@SerialName("RecordEncrypt")
data class EncryptRecord(
    val algorithm: String,
    val mode: CipherMode,
    val keyData: Map<IntentExtraKind, String>? = null,
    val ivData: Map<IntentExtraKind, String>? = null,
    val rawData: Map<IntentExtraKind, String> = mapOf(),
    val resultData: Map<IntentExtraKind, String> = mapOf(),
    val callStack: String? = null,
) : ReportRecord()

@Serializable
@SerialName("RecordClick")
data class ClickRecord(
    val viewType: String,
    val callbackClass: String,
    val viewId: String? = null,
    val texts: List<String> = listOf(),
    val callStack: String? = null,
) : ReportRecord()

@Serializable
@SerialName("RecordClipboard")
data class ClipboardRecord(val isRead: Boolean, val content: String, val callStack: String? = null) : ReportRecord()

@Serializable
@SerialName("RecordCrash")
data class CrashRecord(val threadName: String, val callStack: String? = null) : ReportRecord()

@Serializable
@SerialName("RecordThrowable")
data class ThrowableRecord(val kind: RecordKind, val texts: List<String> = listOf(), val callStack: String? = null) : ReportRecord()

@Serializable
@SerialName("RecordConfig")
data class ConfigRecord(
    val kind: RecordKind,
    val config: ConfigItem? = null,
    val supplementInfo: String? = null,
    val callStack: String? = null,
) : ReportRecord()

@Serializable
@SerialName("RecordExit")
data class ExitRecord(val exitType: String, val callStack: String? = null) : ReportRecord()

@Serializable
@SerialName("RecordFieldValue")
data class FieldValueRecord(
    val className: String? = null,
    val methodName: String? = null,
    val paramTypes: List<String> = listOf(),
    val fieldOwnerClassName: String? = null,
    val fieldValues: Map<IntentExtraKind, String> = mapOf(),
) : ReportRecord()

@Serializable
@SerialName("RecordFile")
data class FileRecord(val kind: RecordKind, val path: String, val content: String? = null, val callStack: String? = null) : ReportRecord()

@Serializable
@SerialName("RecordIntent")
data class IntentRecord(
    val packageName: String = "",
    val className: String = "",
    val action: String = "",
    val data: String = "",
    val extras: List<IntentExtra> = listOf(),
) : ReportRecord()

@Serializable
@SerialName("RecordJson")
data class JsonRecord(val kind: RecordKind, val fields: Map<String, String> = mapOf(), val callStack: String? = null) : ReportRecord()

@Serializable
@SerialName("RecordMap")
data class MapRecord(
    val algorithm: String,
    val keyData: Map<IntentExtraKind, String>? = null,
    val rawData: Map<IntentExtraKind, String> = mapOf(),
    val resultData: Map<IntentExtraKind, String> = mapOf(),
    val callStack: String? = null,
) : ReportRecord()

@Serializable
@SerialName("RecordMethod")
data class MethodRecord(
    val type: String,
    val rawData: Map<IntentExtraKind, String> = mapOf(),
    val resultData: Map<IntentExtraKind, String> = mapOf(),
    val callStack: String? = null,
) : ReportRecord()

@Serializable
@SerialName("RecordReturn")
data class ReturnRecord(
    val className: String,
    val methodName: String,
    val paramTypes: List<String> = listOf(),
    val returnValues: Map<IntentExtraKind, String> = mapOf(),
    val callStack: List<String> = listOf(),
) : ReportRecord()

@Serializable
@SerialName("RecordSignature")
data class SignatureRecord(
    val md5: String? = null,
    val sha1: String? = null,
    val sha256: String? = null,
    val charString: String? = null,
    val callStack: String? = null,
) : ReportRecord()

@Serializable
@SerialName("RecordText")
data class TextRecord(val kind: RecordKind, val texts: List<String> = listOf(), val callStack: String? = null) : ReportRecord()

@Serializable
@SerialName("RecordToast")
data class ToastRecord(val texts: List<String> = listOf(), val callStack: String? = null) : ReportRecord()

@Serializable
@SerialName("RecordWebUrl")
data class WebUrlRecord(val url: String, val properties: Map<String, String> = mapOf()) : ReportRecord()
