package app.extension

/** An extension an APK is picked for. */
class ExtensionInfo
