/*
 * Loads a dex file picked through a content Uri and exposes it as a package tree for a Compose
 * browser. loadDex reads the bytes on the IO dispatcher, parses them with dexlib2 and passes the
 * classes to buildTree, which nests them by package and joins single-child package chains through
 * flattenPackages. The result goes to tree and uiState, while Compose state holds the file name,
 * search text, selection and the member whose detail is shown, with detailClass set before that
 * member.
 */
package me.galriZo.feature.dexbrowser.ui

import android.app.Application
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import dex.ClassInfo
import dex.ClassNode
import dex.MethodInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jf.dexlib2.AccessFlags
import org.jf.dexlib2.Opcodes
import org.jf.dexlib2.dexbacked.DexBackedDexFile
import org.jf.dexlib2.iface.ClassDef
import dex.PackageNode
import packagetree.PackageTreeState
import dex.TreeNode

class PackageTreeViewModel(private val application: Application) : ViewModel() {
  /**
   * As used in this class, the state's positions are a loading flag, an error text and the root
   * node.
   */
  private val _uiState = MutableStateFlow(PackageTreeState(false, null, null))
  val uiState = _uiState.asStateFlow()
  val selectedPackage = mutableStateOf<String?>(null)
  val selectedApp = mutableStateOf<ApplicationInfo?>(null)
  val searchQuery = mutableStateOf("")
  val fileName = mutableStateOf("")
  private val _tree = MutableStateFlow<List<TreeNode>>(emptyList())
  val tree = _tree.asStateFlow()
  val detailMethod = mutableStateOf<MethodInfo?>(null)
  val fieldDetail = mutableStateOf<ClassNode?>(null)
  /** The class label of the member whose detail is shown. */
  val detailClass = mutableStateOf("")

  /** Reads the picked dex file into the package tree; a cancelled pick (null) changes nothing. */
  fun loadDex(uri: Uri?) {
    if (uri == null) return
    _uiState.value = PackageTreeState(true, null, null)
    viewModelScope.launch(Dispatchers.IO) {
      try {
        val resolver = application.contentResolver
        // The whole file is read into memory; a null stream throws at !!, which the catch below
        // turns into an error state.
        val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
        val root = buildTree(DexBackedDexFile(Opcodes.getDefault(), bytes).classes)
        // Falls back to the Uri's last path segment, then to an empty string, when the query gives
        // no cursor, no rows or a null name.
        fileName.value = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
          ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: (uri.lastPathSegment ?: "")
        _tree.value = root.children
        _uiState.value = PackageTreeState(false, null, root)
      } catch (e: Exception) {
        // On any failure the previous tree stays in place and only uiState reports the error.
        _uiState.value = PackageTreeState(false, e.toString(), null)
      }
    }
  }

  fun togglePackage(node: PackageNode) {
    node.expanded.value = !node.expanded.value
  }

  fun toggleClass(node: ClassInfo) {
    node.expanded.value = !node.expanded.value
  }

  fun viewMethodDetail(method: MethodInfo, className: String = method.className) {
    detailClass.value = className
    detailMethod.value = method
  }

  fun viewFieldDetail(field: ClassNode, className: String = field.className) {
    detailClass.value = className
    fieldDetail.value = field
  }

  /**
   * Only the member is cleared; detailClass keeps its last value until the next view call.
   */
  fun dismissMethodDetail() {
    detailMethod.value = null
  }

  fun dismissFieldDetail() {
    fieldDetail.value = null
  }

  companion object {
    @JvmField
    val Factory = viewModelFactory {
      // Takes the Application from the creation extras; the cast throws if the extras do not carry
      // it.
      initializer {
        PackageTreeViewModel(this[APPLICATION_KEY] as Application)
      }
    }

    /** Java name of a dex type descriptor: "I" is int, "[Ljava/lang/String;" is java.lang.String[]. */
    @JvmStatic
    fun javaName(type: String): String = when {
      type.startsWith("[") -> javaName(type.substring(1)) + "[]"
      type.startsWith("L") -> type.substring(1, type.length - 1).replace('/', '.')
      else -> when (type) {
        "V" -> "void"; "Z" -> "boolean"; "B" -> "byte"; "S" -> "short"; "C" -> "char"
        "I" -> "int"; "J" -> "long"; "F" -> "float"; "D" -> "double"; else -> type
      }
    }

    /**
     * Puts each class under the packages of its name and returns the root package (name ""),
     * with single-child package chains joined by [flattenPackages].
     */
    @JvmStatic
    fun buildTree(classes: Iterable<ClassDef>): PackageNode {
      val packages = HashMap<String, MutableList<TreeNode>>()
      // Getting a package's list the first time also adds its PackageNode to the parent's list,
      // recursing up to the root, so each package node is made once. For class a.b.C, lists for
      // the root, "a" and "a.b" are created, "a" joins the root and "b" joins "a", then C goes
      // into "a.b"; a class with no dot goes straight into the root list.
      fun childrenOf(path: String): MutableList<TreeNode> = packages.getOrPut(path) {
        val list = ArrayList<TreeNode>()
        if (path.isNotEmpty()) {
          val dot = path.lastIndexOf('.')
          childrenOf(if (dot < 0) "" else path.substring(0, dot)).add(PackageNode(path.substring(dot + 1), list))
        }
        list
      }
      for (def in classes) {
        val className = javaName(def.type)
        val dot = className.lastIndexOf('.')
        val fields = def.fields.mapTo(ArrayList()) {
          ClassNode(className, it.name, javaName(it.type), AccessFlags.STATIC.isSet(it.accessFlags))
        }
        val methods = def.methods.mapTo(ArrayList()) { m ->
          MethodInfo(className, m.name, m.parameterTypes.map { javaName(it.toString()) }, javaName(m.returnType),
            AccessFlags.STATIC.isSet(m.accessFlags))
        }
        childrenOf(if (dot < 0) "" else className.substring(0, dot))
          .add(ClassInfo(className.substring(dot + 1), fields, methods))
      }
      // flattenPackages merges only a node's children, never the node itself, so the root keeps
      // its own name.
      return flattenPackages(PackageNode("", childrenOf("")))
    }

    /**
     * 压缩只有一个子包的包节点
     * 例如: "com" -> "com.example" -> "com.example.app" 会被压缩为 "com.example.app"
     */
    @JvmStatic
    fun flattenPackages(node: PackageNode): PackageNode {
      val newChildren = SnapshotStateList<TreeNode>()
      for (child in node.children) {
        if (child is PackageNode) {
          val compressedChild = flattenPackages(child)
          // 如果压缩后只有一个子包，继续压缩
          if (compressedChild.children.size == 1 && compressedChild.children[0] is PackageNode) {
            // Merging applies only when the single child is a package, so a package holding
            // classes plus one subpackage stays. For com, then example, then app holding classes:
            // app first merges into example.app, then com merges into com.example.app.
            val onlyChild = compressedChild.children[0] as PackageNode
            val mergedName = "${compressedChild.name}.${onlyChild.name}"
            // The merged node keeps the outer package's expanded state and drops the inner one's;
            // flattening it again lets a longer chain keep joining.
            val mergedNode = PackageNode(mergedName, onlyChild.children, compressedChild.expanded)
            newChildren.add(flattenPackages(mergedNode))
          } else {
            newChildren.add(compressedChild)
          }
        } else {
          newChildren.add(child)
        }
      }
      return PackageNode(node.name, newChildren, node.expanded)
    }
  }
}
