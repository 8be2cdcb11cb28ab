package kotlin.jvm.internal;

/**
 * ClassReference's name tables: the Kotlin qualified (ۦۖۨ) and simple (ۦۖۡ) name of the Java class
 * called name, or null where Kotlin gives that class no name of its own.
 */
public final class u6e6u6d6u6d7 {
    private u6e6u6d6u6d7() {
    }

    public static String ۦۖۨ(String name) {
        Class<?> type = load(name);
        String kotlinName = type == null ? null : Reflection.getOrCreateKotlinClass(type).getQualifiedName();
        return kotlinName == null || kotlinName.equals(type.getCanonicalName()) ? null : kotlinName;
    }

    public static String ۦۖۡ(String name) {
        String kotlinName = ۦۖۨ(name);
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
            return Class.forName(name, false, u6e6u6d6u6d7.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
