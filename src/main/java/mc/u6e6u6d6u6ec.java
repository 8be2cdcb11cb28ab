package mc;

/** Kotlin's KClass under its obfuscated name: what kotlin.jvm.internal.ClassReferenceCopy (ClassReference) is. */
public interface u6e6u6d6u6ec {
}
