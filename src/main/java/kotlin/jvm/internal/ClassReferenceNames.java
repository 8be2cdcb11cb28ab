package kotlin.jvm.internal;

/**
 * ClassReference's name tables: the Kotlin qualified and simple name of the Java class
 * called name, or null where Kotlin gives that class no name of its own.
 */
public final class ClassReferenceNames {
    private ClassReferenceNames() {
    }

    public static String qualifiedName(String name) {
        Class<?> type = load(name);
        String kotlinName = type == null ? null : Reflection.getOrCreateKotlinClass(type).getQualifiedName();
        return kotlinName == null || kotlinName.equals(type.getCanonicalName()) ? null : kotlinName;
    }

    public static String simpleName(String name) {
        String kotlinName = qualifiedName(name);
        return kotlinName == null ? null : kotlinName.substring(kotlinName.lastIndexOf('.') + 1);
    }

    private static Class<?> load(String name) {
        for (Class<?> primitive : new Class<?>[] {boolean.class, char.class, byte.class, short.class, int.class,
                float.class, long.class, double.class}) {
            if (primitive.getName().equals(name)) {
                return primitive;
            }
        }
        try {
            return Class.forName(name, false, ClassReferenceNames.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
