package functions

/** Kotlin's Function2 of any values, as suspend lambdas are. */
interface TwoArgInvokable : kotlin.jvm.functions.Function2<Any?, Any?, Any?>
