/*
 * Wraps a Java Class as a Kotlin class reference that works without full Kotlin reflection: it
 * reports Kotlin-style qualified and simple names, tests instances, and compares by boxed object
 * type, while member listing throws KotlinReflectionNotSupportedError. A static map built when the
 * class loads indexes Function0 through Function22, and isInstance consults it so that those
 * interfaces are matched through TypeIntrinsics.isFunctionOfArity instead of Class.isInstance.
 */
package kotlin.jvm.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.functions.*;

public final class ClassReferenceCopy implements ClassBasedDeclarationContainer {
    /**
     * Filled once by the static initializer and afterwards only read, by isInstance.
     */
    public static final Map<Class<?>, Integer> ۦۖۥ;
    public final Class<?> ۦۖۤ;

    // Maps each function interface to its position in the list below
    static {
        Iterable<?> functionsClasses = kotlin.collections.CollectionsKt.listOf(new Class[]{Function0.class, Function1.class,
                Function2.class, Function3.class, Function4.class, Function5.class,
                Function6.class, Function7.class, Function8.class, Function9.class,
                Function10.class, Function11.class, Function12.class, Function13.class,
                Function14.class, Function15.class, Function16.class, Function17.class,
                Function18.class, Function19.class, Function20.class, Function21.class,
                Function22.class});
        ArrayList<kotlin.Pair<Class<?>, Integer>> pairs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(functionsClasses, 10));
        int index = 0;
        for (Object element : functionsClasses) {
            int nextIndex = index + 1;
            // Guards against the int counter wrapping negative; with 23 elements it never
            // triggers.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Class<?> functionClass = (Class<?>) element;
            Integer position = index;
            pairs.add(new kotlin.Pair<>(functionClass, position));
            index = nextIndex;
        }
        // This yields 23 classes keyed to indexes 0 through 22, for example Function0 to 0
        // and Function22 to 22.
        ۦۖۥ = kotlin.collections.MapsKt.toMap(pairs);
    }

    public ClassReferenceCopy(Class<?> jClass) {
        this.ۦۖۤ = jClass;
    }

    /** JvmClassMappingKt.getJavaObjectType of a class reference: a primitive's box, else the class itself. */
    private static Class<?> javaObjectType(Object kotlinClass) {
        // Equality and hashing both go through this value, so int and Integer references compare
        // equal and hash alike.
        Class<?> type = ((ClassBasedDeclarationContainer) kotlinClass).getJClass();
        return JvmClassMappingKt.getJavaObjectType(JvmClassMappingKt.getKotlinClass(type));
    }

    @Override
    public final boolean equals(Object other) {
        // Only another instance of this class can be equal, judged by comparing javaObjectType
        // of each. hashCode uses the same value, so the two stay consistent.
        return other instanceof ClassReferenceCopy
                && javaObjectType(this).equals(javaObjectType(other));
    }

    @Override
    public final Class<?> getJClass() {
        return ۦۖۤ;
    }

    @Override
    public final Collection getMembers() {
        throw new KotlinReflectionNotSupportedError();
    }

    public final String getQualifiedName() {
        // Anonymous and local classes have no qualified name, so null is returned before any other
        // check.
        if (ۦۖۤ.isAnonymousClass() || ۦۖۤ.isLocalClass()) return null;
        // For an array only the element matters: a non-primitive element gives kotlin.Array, and a
        // primitive one gives the ClassReferenceNames name plus Array, or kotlin.Array when that
        // is null.
        if (ۦۖۤ.isArray()) {
            Class<?> elementClass = ۦۖۤ.getComponentType();
            if (!elementClass.isPrimitive()) return "kotlin.Array";
            String primitiveName = ClassReferenceNames.qualifiedName(elementClass.getName());
            return primitiveName == null ? "kotlin.Array" : primitiveName + "Array";
        }
        // A non-array class falls back to its canonical name when ClassReferenceNames gives null.
        String primitiveName = ClassReferenceNames.qualifiedName(ۦۖۤ.getName());
        if (primitiveName != null) return primitiveName;
        return ۦۖۤ.getCanonicalName();
    }

    public final String getSimpleName() {
        if (ۦۖۤ.isAnonymousClass()) return null;

        // For a local class, the text after the enclosing method's or constructor's name and a
        // dollar sign is kept; for example, run$Helper inside method run matches run$ at index 0
        // and yields Helper. If no prefix matches, the full simple name is returned.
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
                    int dollarIndex = kotlin.text.StringsKt.indexOf(className, '$', 0, false);
                    if (dollarIndex != -1) return className.substring(dollarIndex + 1, className.length());
                }
            }
            return className;
        }
        if (ۦۖۤ.isArray()) {
            Class<?> elementClass = ۦۖۤ.getComponentType();
            if (!elementClass.isPrimitive()) return "Array";
            String primitiveName = ClassReferenceNames.simpleName(elementClass.getName());
            return primitiveName == null ? "Array" : primitiveName + "Array";
        }
        String primitiveName = ClassReferenceNames.simpleName(ۦۖۤ.getName());
        if (primitiveName != null) return primitiveName;
        return ۦۖۤ.getSimpleName();
    }

    @Override
    public final int hashCode() {
        return javaObjectType(this).hashCode();
    }

    /**
     * A function interface is checked through TypeIntrinsics.isFunctionOfArity, using its index from the map.
     */
    public final boolean isInstance(Object value) {
        // The lookup is by exact class, so only Function0 through Function22 themselves take the
        // arity path; Function2 gives isFunctionOfArity(value, 2).
        Integer functionClassIndex = ۦۖۥ.get(ۦۖۤ);
        if (functionClassIndex != null) {
            int n = functionClassIndex;
            return TypeIntrinsics.isFunctionOfArity(value, n);
        }
        // Any other class uses Class.isInstance, with a primitive class first replaced by its
        // boxed type; int.class tests value against Integer.
        return (ۦۖۤ.isPrimitive() ? javaObjectType(Reflection.getOrCreateKotlinClass(ۦۖۤ)) : ۦۖۤ).isInstance(value);
    }

    @Override
    public final String toString() {
        return ۦۖۤ.toString() + " (Kotlin reflection is not available)";
    }
}
