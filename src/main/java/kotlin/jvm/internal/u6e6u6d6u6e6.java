package kotlin.jvm.internal;

import java.util.Collection;

import kotlin.jvm.KotlinReflectionNotSupportedError;

/** ClassBasedDeclarationContainer under its obfuscated name: ۦۖ۫ is getJClass. */
public interface u6e6u6d6u6e6 extends ClassBasedDeclarationContainer {
    Class<?> ۦۖ۫();

    @Override
    default Class<?> getJClass() {
        return ۦۖ۫();
    }

    @Override
    default Collection getMembers() {
        throw new KotlinReflectionNotSupportedError();
    }
}
