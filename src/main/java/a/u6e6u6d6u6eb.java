package a;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;

/** JvmClassMappingKt under another name: ۦۗۧ is getJavaObjectType (a primitive's box). */
public final class u6e6u6d6u6eb {
    private u6e6u6d6u6eb() {
    }

    public static Class<?> ۦۗۧ(Object kotlinClass) {
        Class<?> type = ((ClassBasedDeclarationContainer) kotlinClass).getJClass();
        return JvmClassMappingKt.getJavaObjectType(JvmClassMappingKt.getKotlinClass(type));
    }
}
