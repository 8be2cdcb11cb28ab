package androidx.fragment.app;

import kotlin.KotlinNothingValueException;

/** ۥۡ۬ۥ is the throw Kotlin emits after a call that returns Nothing. */
public final class u6e6u6d8u6eb {
    private u6e6u6d8u6eb() {
    }

    public static void ۥۡ۬ۥ() {
        throw new KotlinNothingValueException();
    }
}
