package model

import kotlinx.serialization.Serializable

/**
 * One hook point of an app's config (what to hook and how), as the config editor builds it.
 */
@Serializable
data class ConfigItem(
    val mode: Int = 0,
    val className: String? = null,
    val methodName: String? = null,
    val signature: String? = null,
    val paramTypes: String? = null,
    val description: String? = null,
    val returnType: String? = null,
    val position: String? = null,
    val field: String? = null,
    val docUrl: String? = null,
    val itemFlags: Int = 0,
)
