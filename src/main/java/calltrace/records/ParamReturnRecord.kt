/*
 * Holds one recorded call's class, method, parameter types and values, call stack, and a
 * return-value map.
 */
package calltrace.records

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializes under the name RecordParamReturn, with returnValues under the key returnValue and
 * paramTypes under params.
 */
@Serializable
@SerialName("RecordParamReturn")
data class ParamReturnRecord(
    val className: String,
    val methodName: String,
    @SerialName("params") val paramTypes: List<String> = listOf(),
    val paramValues: List<Map<IntentExtraKind,String>>,
    @SerialName("returnValue") val returnValues: Map<IntentExtraKind,String>,
    val callStack: List<String> = listOf()
) : ReportRecord()
