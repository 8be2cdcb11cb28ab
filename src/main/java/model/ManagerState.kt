package model

import app.state.RecordSettings
import kotlinx.serialization.Serializable

/**
 * One app's extension settings, kept as JSON in its ExtensionConfig. The manager's switch keys name
 * a path of these fields joined by "_", e.g. "popupConfig_blockDialog_enable".
 */
@Serializable
data class ManagerState(
    var all: Boolean = false,
    var hookTip: Boolean = false,
    var recordSettings: RecordSettings = RecordSettings(),
    var algorithmConfig: AlgorithmConfig = AlgorithmConfig(),
    var hotFix: Boolean = false,
    var popupConfig: PopupConfig = PopupConfig(),
    var click: Boolean = false,
    var sensorConfig: SensorConfig = SensorConfig(),
    var contact: Boolean = false,
    var jsonConfig: JsonConfig = JsonConfig(),
    var signConfig: SignConfig = SignConfig(),
    var filterClipboard: KeywordConfig = KeywordConfig(),
    var fileMonitor: FileMonitorConfig = FileMonitorConfig(),
    var intent: Boolean = false,
    var application: Boolean = false,
    var adb: Boolean = false,
    var exitConfig: ExitConfig = ExitConfig(),
    var vpn: Boolean = false,
    var webConfig: WebConfig = WebConfig(),
)

@Serializable
data class AlgorithmConfig(
    var base64: Boolean = false,
    var messageDigest: Boolean = false,
    var hmac: Boolean = false,
    var cipher: Boolean = false,
)

@Serializable
data class PopupConfig(
    var recordDialog: Boolean = false,
    var cancelDialog: Boolean = false,
    var recordToast: Boolean = false,
    var recordPopup: Boolean = false,
    var cancelPopup: Boolean = false,
    var blockDialog: KeywordConfig = KeywordConfig(),
)

@Serializable
data class SensorConfig(var disableAG: Boolean = false, var disableSport: Boolean = false)

@Serializable
data class JsonConfig(var recordObject: Boolean = false, var recordArray: Boolean = false)

@Serializable
data class SignConfig(var recordSignature: Boolean = false, var guiseSign: GuiseSignConfig = GuiseSignConfig())

/** The signature the app is shown instead of its own: taken from [packageName]'s package or APK. */
@Serializable
data class GuiseSignConfig(var enable: Boolean = false, var items: List<CheckableItem> = listOf())

@Serializable
data class CheckableItem(val name: String, val packageName: String, val signature: String, var checked: Boolean = false)

/** A switch with its list of keywords: clipboard texts to filter (regular expressions), dialog texts to block. */
@Serializable
data class KeywordConfig(var enable: Boolean = false, var keywords: List<String> = listOf())

@Serializable
data class FileMonitorConfig(var enable: Boolean = false, var recordContent: Boolean = false)

@Serializable
data class ExitConfig(var enable: Boolean = false, var blockExit: Boolean = false)

@Serializable
data class WebConfig(var recordUrl: Boolean = false, var enableDebug: Boolean = false)
