/*
 * Holds one recorded call's class, method, parameter types, per-parameter value maps and call
 * stack.
 */
package calltrace.records

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializes under the name RecordParam, with paramTypes under the key params.
 */
@Serializable
@SerialName("RecordParam")
data class ParamRecord(
    val className: String,
    val methodName: String,
    @SerialName("params") val paramTypes: List<String> = listOf(),
    val paramValues: List<Map<IntentExtraKind, String>>,
    val callStack: List<String> = listOf()
) : ReportRecord()
