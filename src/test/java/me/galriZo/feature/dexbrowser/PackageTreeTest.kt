package me.galriZo.feature.dexbrowser

import dex.ClassInfo
import dex.PackageNode
import me.galriZo.feature.dexbrowser.ui.PackageTreeViewModel
import org.jf.dexlib2.immutable.ImmutableClassDef
import org.junit.Assert.assertEquals
import org.junit.Test

class PackageTreeTest {
    private fun names(node: PackageNode) = node.children.map { (if (it is PackageNode) "+" else "") + it.name }

    @Test
    fun classesGoUnderTheirPackagesAndSingleChildChainsJoin() {
        val root = PackageTreeViewModel.buildTree(classes() +
            ImmutableClassDef("La/b/c/D;", 0, "Ljava/lang/Object;", null, null, null, null, null))
        assertEquals("", root.name)
        assertEquals(setOf("+com", "+a.b.c", "Top"), names(root).toSet())
        val com = root.children.first { it.name == "com" } as PackageNode
        // com holds two packages, so it stays; example -> app has one child and joins.
        assertEquals(setOf("+example.app", "+other"), names(com).toSet())
        val app = com.children.first { it.name == "example.app" } as PackageNode
        val foo = app.children.first { it.name == "Foo" } as ClassInfo
        assertEquals(listOf("b" to "int", "a" to "java.lang.String[]"), foo.fields.map { it.name to it.type })
        assertEquals(listOf(true, false), foo.fields.map { it.isStatic })
        val alpha = foo.methods.first { it.name == "alpha" }
        assertEquals(listOf("int", "java.lang.String"), alpha.params)
        assertEquals("boolean", alpha.returnType)
        assertEquals("com.example.app.Foo", alpha.className)
    }

    @Test
    fun packageWithClassAndOnePackageIsNotJoined() {
        val root = PackageTreeViewModel.buildTree(listOf(
            ImmutableClassDef("Lx/A;", 0, "Ljava/lang/Object;", null, null, null, null, null),
            ImmutableClassDef("Lx/y/B;", 0, "Ljava/lang/Object;", null, null, null, null, null)))
        val x = root.children.single() as PackageNode
        assertEquals(setOf("A", "+y"), names(x).toSet())
    }
}
