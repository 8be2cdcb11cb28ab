/*
 * Renders values and comma-separated names as single-quoted text fragments through two static
 * helpers that keep no state.
 */
package app.config.io

import app.reflect.ClassLookup
import java.io.Serializable

abstract class ConfigFormat(){
    companion object {
        @JvmStatic
        fun formatValue(value: Serializable?): String {
            return when(value){
                is String -> "\'$value\'"
                null -> "null"
                else -> value.javaClass.name + ".valueOf('" + value.toString() + "')"
            }
        }

        @JvmStatic
        fun formatNames(s: String): String{
            if (s == "") return ""
            var result = ""
            for (name in s.split(",")){
                var entry = name
                val cls = ClassLookup.findClass(name)
                if (cls != null){
                    entry = cls.name
                }
                // Every entry keeps a trailing comma, so "a,b" yields 'a','b', when neither name
                // resolves; a resolved name is replaced by the found class's name.
                result += "'" + entry + "',"
            }
            return result
        }
    }
}
