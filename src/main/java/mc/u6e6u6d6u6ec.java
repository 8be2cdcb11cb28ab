package mc;

/** Kotlin's KClass under its obfuscated name: what kotlin.jvm.internal.u6e6u6d6u6e7 (ClassReference) is. */
public interface u6e6u6d6u6ec {
}
