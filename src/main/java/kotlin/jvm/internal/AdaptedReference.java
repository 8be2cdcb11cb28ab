/*
 * Holds the values a function reference is built from and bases equality and hashing on all seven
 * fields, with toString delegated to Reflection.renderLambdaToString.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

import app.util4.CommonUtils;

public abstract class AdaptedReference implements FunctionBase, Serializable {
    public final int ۦۖۙ;
    public final int ۦۖ۟;
    public final Object ۦۖۤ;
    public final String ۦۖۚ;
    public final Class<?> ۦۖۥ;
    public final String ۦۖۛ;
    public final boolean ۦۖۘ;

    public AdaptedReference(int arity, int flags, Class<?> owner,
            Object receiver, String name, String signature) {
        this.ۦۖۤ = receiver;
        this.ۦۖۥ = owner;
        this.ۦۖۚ = name;
        this.ۦۖۛ = signature;
        // This constructor sets the boolean field to false in every case, so all instances built
        // here agree on it.
        this.ۦۖۘ = false;
        this.ۦۖۙ = arity;
        // Only flags shifted right by one is kept, so the lowest bit is dropped: flags 5 and flags
        // 4 both store 2, and those references then compare equal here.
        this.ۦۖ۟ = flags >> 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdaptedReference))
            return false;

        AdaptedReference that = (AdaptedReference) other;
        return ۦۖۘ == that.ۦۖۘ &&
                ۦۖۙ == that.ۦۖۙ &&
                ۦۖ۟ == that.ۦۖ۟ &&
                ۦۖۤ.equals(that.ۦۖۤ) &&
                ۦۖۥ.equals(that.ۦۖۥ) &&
                ۦۖۚ.equals(that.ۦۖۚ) &&
                ۦۖۛ.equals(that.ۦۖۛ);
    }

    @Override
    public final int getArity() {
        return ۦۖۙ;
    }

    // Combines receiver, owner, name, signature, top-level flag, arity and flags
    @Override
    public final int hashCode() {
        int result = ۦۖۤ.hashCode() * 31;
        return ((CommonUtils.combineHash(CommonUtils.combineHash((ۦۖۥ.hashCode() + result) * 31, 31, ۦۖۚ), 31, ۦۖۛ)
                + (ۦۖۘ ? 1231 : 1237)) * 31 + ۦۖۙ) * 31 + ۦۖ۟;
    }

    @Override
    public final String toString() {
        return Reflection.renderLambdaToString(this);
    }
}
