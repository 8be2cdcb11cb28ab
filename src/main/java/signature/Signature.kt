package signature

/** A member reference SignatureParser read from smali text, with Java type names. */
sealed class Signature

class MethodSignature(
    @JvmField val className: String,
    @JvmField val methodName: String,
    @JvmField val paramTypes: List<*>,
    @JvmField val returnType: String,
) : Signature()

class FieldSignature(
    @JvmField val isStatic: Boolean,
    @JvmField val className: String,
    @JvmField val fieldName: String,
    @JvmField val fieldType: String,
) : Signature()
