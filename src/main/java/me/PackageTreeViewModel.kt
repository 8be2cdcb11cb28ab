package me

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import packagetree.PackageNode
import packagetree.PackageTreeState
import packagetree.TreeNode

class PackageTreeViewModel(private val application: Application) : ViewModel() {
  private val _uiState = MutableStateFlow(PackageTreeState(false, null, null))
  val uiState = _uiState.asStateFlow()
  val selectedPackage = mutableStateOf<String?>(null)
  val selectedApp = mutableStateOf<ApplicationInfo?>(null)
  val searchQuery = mutableStateOf("")

  companion object {
    @JvmField
    val Factory = viewModelFactory {
      initializer {
        // The cast throws if the creation extras carry no Application.
        PackageTreeViewModel(this[APPLICATION_KEY] as Application)
      }
    }

    /**
     * 压缩只有一个子包的包节点
     * 例如: "com" -> "com.example" -> "com.example.app" 会被压缩为 "com.example.app"
     */
    @JvmStatic
    fun flattenPackages(node: PackageNode): PackageNode {
      // Builds a new tree and never modifies the input node. Non-package children are carried over
      // unchanged.
      val newChildren = SnapshotStateList<TreeNode>()
      for (child in node.children) {
        if (child is PackageNode) {
          val compressedChild = flattenPackages(child)
          // 如果压缩后只有一个子包，继续压缩
          if (compressedChild.children.size == 1 && compressedChild.children[0] is PackageNode) {
            val onlyChild = compressedChild.children[0] as PackageNode
            // For example, "com" with only child "example" becomes "com.example".
            val mergedName = "${compressedChild.name}.${onlyChild.name}"
            // The merged node keeps the outer node's state and takes over the inner node's
            // children.
            val mergedNode = PackageNode(mergedName, onlyChild.children, compressedChild.state)
            // Flattening the merged node again lets longer single-child chains keep collapsing, so
            // com -> example -> app ends as "com.example.app".
            newChildren.add(flattenPackages(mergedNode))
          } else {
            newChildren.add(compressedChild)
          }
        } else {
          newChildren.add(child)
        }
      }
      // The node passed in keeps its own name and is never merged with its single child. Only its
      // descendants are compressed.
      return PackageNode(node.name, newChildren, node.state)
    }
  }
}
