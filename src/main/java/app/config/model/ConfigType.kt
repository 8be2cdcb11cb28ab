package app.config.model

/**
 * The hook modes in the order of R.array.config_hook_mode_item_value (ConfigItem.mode is the
 * ordinal), as the enum that EnumSwitchMapHolder's switch map is keyed by.
 */
enum class ConfigType {
    ReturnValue, ParamValues, SkipMethod, StaticFieldValue, FieldValue, RecordParams, RecordReturn,
    RecordParamsAndReturn, RecordStaticField, RecordField, ReturnObject
}
