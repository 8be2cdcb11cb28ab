package s0;

/** Compose's MutableState under its obfuscated name (runtime.MutableState is one). */
public interface u6e6u6d8u6e7 extends androidx.compose.runtime.MutableState {
}
