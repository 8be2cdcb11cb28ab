package dex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A row of the dex browser's tree: a package or a class. */
sealed class TreeNode(val name: String) {
    /** The name, as the compiled rows read it. */
    val value: String get() = name
}

/** A package; [expanded] shows its children. */
class PackageNode(
    name: String,
    val children: List<TreeNode>,
    val expanded: MutableState<Boolean> = mutableStateOf(false)
) : TreeNode(name)

/** A class with its fields and methods; [expanded] shows them. */
class ClassInfo(
    name: String,
    @JvmField val fields: ArrayList<ClassNode>,
    @JvmField val methods: ArrayList<MethodInfo>,
    @JvmField val expanded: MutableState<Boolean> = mutableStateOf(false)
) : TreeNode(name)

/** A field of a class, types as Java names. */
class ClassNode(
    @JvmField val className: String,
    @JvmField val name: String,
    @JvmField val type: String,
    @JvmField val isStatic: Boolean
)

/** A method of a class, types as Java names. */
class MethodInfo(
    @JvmField val className: String,
    @JvmField val name: String,
    @JvmField val params: List<String>,
    @JvmField val returnType: String,
    @JvmField val isStatic: Boolean
) {
    val signature: String get() = params.joinToString(", ", "(", ")") + returnType
}
