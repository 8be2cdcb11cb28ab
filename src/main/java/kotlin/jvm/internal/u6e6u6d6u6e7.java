package kotlin.jvm.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class u6e6u6d6u6e7 implements u6e6u6d6u6e6 {
    public static final Map<Class<?>, Integer> ۦۖۥ;
    public final Class<?> ۦۖۤ;

    // Maps each function interface to its position in the list below
    static {
        Iterable<?> functionsClasses = kotlin.collections.CollectionsKt.listOf(new Class[]{gc.u6e6u6d6u6eb.class, gc.u6e6u6d6u6da.class,
                gc.u6e6u6d6u6df.class, gc.u6e6u6d6u6dc.class, gc.u6e6u6d6u6d6.class, gc.u6e6u6d6u6d7.class,
                gc.u6e6u6d7u6eb.class, gc.u6e6u6d7u6ec.class, gc.u6e6u6d7u6e4.class, gc.u6e6u6d7u6e1.class,
                gc.u6e6u6d6u6e8.class, gc.u6e6u6d6u6ec.class, gc.u6e5u6e1u6ecu6e5.class, gc.u6e6u6d6u6e2.class,
                gc.u6e6u6d6u6e0.class, gc.u6e6u6d6u6e1.class, gc.u6e6u6d6u6e6.class, gc.u6e6u6d6u6e7.class,
                gc.u6e6u6d6u6e4.class, gc.u6e6u6d6u6e5.class, gc.u6e6u6d6u6db.class, gc.u6e6u6d6u6d8.class,
                gc.u6e6u6d6u6d9.class});
        ArrayList<kotlin.Pair<Class<?>, Integer>> pairs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(functionsClasses, 10));
        int index = 0;
        for (Object element : functionsClasses) {
            int nextIndex = index + 1;
            // index goes negative only after int overflow, which 23 entries never reach. throw
            // null raises NullPointerException.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Class<?> functionClass = (Class<?>) element;
            Integer position = index;
            pairs.add(new kotlin.Pair<>(functionClass, position));
            index = nextIndex;
        }
        // This yields 23 classes keyed to indexes 0 through 22, for example gc.u6e6u6d6u6eb to 0
        // and gc.u6e6u6d6u6d9 to 22.
        ۦۖۥ = kotlin.collections.MapsKt.toMap(pairs);
    }

    public u6e6u6d6u6e7(Class<?> jClass) {
        this.ۦۖۤ = jClass;
    }

    @Override
    public final boolean equals(Object other) {
        // Only another instance of this class can be equal, judged by comparing a.u6e6u6d6u6eb.ۦۗۧ
        // of each. hashCode uses the same value, so the two stay consistent.
        return other instanceof u6e6u6d6u6e7
                && a.u6e6u6d6u6eb.ۦۗۧ(this).equals(a.u6e6u6d6u6eb.ۦۗۧ(other));
    }

    @Override
    public final Class<?> ۦۖ۫() {
        return ۦۖۤ;
    }

    /**
     * Anonymous and local classes give null. Reference arrays give "kotlin.Array", and primitive
     * arrays give the mapped element name plus "Array", or "kotlin.Array" when there is no
     * mapping. Other classes give the mapped name, falling back to the canonical name.
     */
    public final String ۦۖۨ() {
        if (ۦۖۤ.isAnonymousClass() || ۦۖۤ.isLocalClass()) return null;
        if (ۦۖۤ.isArray()) {
            Class<?> elementClass = ۦۖۤ.getComponentType();
            if (!elementClass.isPrimitive()) return "kotlin.Array";
            String primitiveName = u6e6u6d6u6d7.ۦۖۨ(elementClass.getName());
            return primitiveName == null ? "kotlin.Array" : primitiveName + "Array";
        }
        String primitiveName = u6e6u6d6u6d7.ۦۖۨ(ۦۖۤ.getName());
        if (primitiveName != null) return primitiveName;
        return ۦۖۤ.getCanonicalName();
    }

    public final String ۦۖ۬() {
        if (ۦۖۤ.isAnonymousClass()) return null;

        // A local class keeps only the text after "<enclosing method or constructor>$", so
        // "run$Helper" declared in run gives "Helper". With no match the name is returned as is.
        if (ۦۖۤ.isLocalClass()) {
            String className = ۦۖۤ.getSimpleName();
            Method enclosingMethod = ۦۖۤ.getEnclosingMethod();
            if (enclosingMethod != null) {
                String prefix = enclosingMethod.getName() + "$";
                int index = kotlin.text.StringsKt.indexOf(className, prefix, 0, false);
                if (index != -1) return className.substring(index + prefix.length(), className.length());
            } else {
                Constructor<?> enclosingConstructor = ۦۖۤ.getEnclosingConstructor();
                if (enclosingConstructor != null) {
                    String prefix = enclosingConstructor.getName() + "$";
                    int index = kotlin.text.StringsKt.indexOf(className, prefix, 0, false);
                    if (index != -1) return className.substring(index + prefix.length(), className.length());
                } else {
                    // With no enclosing method or constructor, the text after the '$' found in the
                    // name is kept.
                    int dollarIndex = kotlin.text.StringsKt.indexOf(className, '$', 0, false);
                    if (dollarIndex != -1) return className.substring(dollarIndex + 1, className.length());
                }
            }
            return className;
        }
        if (ۦۖۤ.isArray()) {
            Class<?> elementClass = ۦۖۤ.getComponentType();
            if (!elementClass.isPrimitive()) return "Array";
            String primitiveName = u6e6u6d6u6d7.ۦۖۡ(elementClass.getName());
            return primitiveName == null ? "Array" : primitiveName + "Array";
        }
        String primitiveName = u6e6u6d6u6d7.ۦۖۡ(ۦۖۤ.getName());
        if (primitiveName != null) return primitiveName;
        return ۦۖۤ.getSimpleName();
    }

    @Override
    public final int hashCode() {
        return a.u6e6u6d6u6eb.ۦۗۧ(this).hashCode();
    }

    /**
     * A function interface is checked through u6e6u6d7u6df.ۥۡ۬ۥ, using its index from the map.
     */
    public final boolean ۥۡ۬ۥ(Object value) {
        Integer functionClassIndex = ۦۖۥ.get(ۦۖۤ);
        if (functionClassIndex != null) {
            int n = functionClassIndex;
            return TypeIntrinsics.isFunctionOfArity(value, n);
        }
        // A primitive Class never accepts an object in isInstance, so it is converted first.
        return (ۦۖۤ.isPrimitive() ? a.u6e6u6d6u6eb.ۦۗۧ(Reflection.getOrCreateKotlinClass(ۦۖۤ)) : ۦۖۤ).isInstance(value);
    }

    @Override
    public final String toString() {
        return ۦۖۤ.toString() + " (Kotlin reflection is not available)";
    }
}
