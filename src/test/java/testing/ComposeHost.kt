/*
 * Composes UI in a test activity and reads back the text it shows. compose builds a bare
 * ComponentActivity, sets the content and drains the main looper before returning it. texts is
 * meant to run after that: it finds each Compose root under the activity's decor view, walks that
 * root's unmerged semantics tree depth first, and collects the strings of every Text property.
 */
package testing

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Composes [content] in a started activity and lets its frames run. */
fun compose(content: @Composable () -> Unit): ComponentActivity {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    activity.setContent(content = content)
    // Runs the work queued on the main looper, so composition and layout are done before the
    // activity is returned.
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/** The texts shown by the activity's compositions. */
fun texts(activity: android.app.Activity): List<String> {
    // Recursion stops at the first Compose root in a branch and does not look for further roots
    // inside it.
    fun roots(view: android.view.View): List<androidx.compose.ui.platform.ViewRootForTest> = when (view) {
        is androidx.compose.ui.platform.ViewRootForTest -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
    fun nodes(node: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> =
        listOf(node) + node.children.flatMap { nodes(it) }
    // The unmerged tree keeps each child's text separate even where a parent merges its children's
    // semantics. Nodes without Text add nothing because of orEmpty, and each AnnotatedString is
    // reduced to its plain text.
    return roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .flatMap { it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }.orEmpty() }
        .map { it.text }
}
