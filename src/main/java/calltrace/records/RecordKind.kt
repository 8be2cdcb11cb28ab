package calltrace.records

import androidx.annotation.StringRes
import me.galrizo.normal.R

/**
 * The kinds of hook record, as stored in RecordEntity.type (the constant's name). The list badges
 * switch on the ordinal, so the order is fixed.
 */
enum class RecordKind(@JvmField @StringRes val labelRes: Int) {
    Base64(R.string.record_type_base64),
    Param(R.string.record_type_param),
    Return(R.string.record_type_return),
    ParamReturn(R.string.record_type_param_value),
    FieldValue(R.string.record_type_field_value),
    Crash(R.string.record_type_crash),
    Application(R.string.record_type_application),
    Exit(R.string.record_type_exit),
    Click(R.string.record_type_click_event),
    Clipboard(R.string.record_type_clipboard),
    Config(R.string.record_type_config),
    File(R.string.record_type_file),
    Signature(R.string.record_type_signature),
    Json(R.string.record_type_json),
    Dialog(R.string.record_type_dialog),
    Popup(R.string.record_type_popup),
    Toast(R.string.record_type_toast),
    WebUrl(R.string.record_type_web_url),
    HMAC(R.string.record_type_hmac),
    MAC(R.string.record_type_mac),
    Cipher(R.string.record_type_cipher),
    Intent(R.string.record_type_intent),
}
