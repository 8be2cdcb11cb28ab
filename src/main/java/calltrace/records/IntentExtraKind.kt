package calltrace.records

/**
 * The form a captured value is written in; records map each form to the value in that form.
 * [labelRes] is the form's name as shown in the detail rows (not translated).
 */
enum class IntentExtraKind(@JvmField val labelRes: String) {
    Text("Text"),
    Hex("Hex"),
    Base64("Base64"),
}
