/*
 * Robolectric test of the dex browser screen. A top-level function builds dexlib2 class
 * definitions, which the test writes to a temporary classes.dex and returns to the activity as the
 * result of its content picker. The test then walks the Compose UI through its semantics tree:
 * packages, then a class, then member details and the final confirm. Private helpers find the
 * Compose roots in the view hierarchy, flatten their unmerged semantics nodes, read node texts and
 * invoke click actions, idling the main looper after each click. Last, the returned intent's
 * class, method and parameter types are checked.
 */
package me.galriZo.feature.dexbrowser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import browser.DexBrowserContent
import me.galriZo.feature.dexbrowser.ui.PackageTreeViewModel
import me.galriZo.feature.dexbrowser.ui.DexBrowserActivity
import org.jf.dexlib2.AccessFlags
import org.jf.dexlib2.DexFileFactory
import org.jf.dexlib2.Opcodes
import org.jf.dexlib2.iface.ClassDef
import org.jf.dexlib2.immutable.ImmutableClassDef
import org.jf.dexlib2.immutable.ImmutableDexFile
import org.jf.dexlib2.immutable.ImmutableField
import org.jf.dexlib2.immutable.ImmutableMethod
import org.jf.dexlib2.immutable.ImmutableMethodParameter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Dex classes for the tests: Foo with two fields and two methods, Bar, Baz and Top. */
fun classes(): List<ClassDef> {
    // Foo's descriptor, reused as the defining class of its fields and methods.
    val foo = "Lcom/example/app/Foo;"
    // Fields are listed b then a and methods zeta then alpha, yet the test expects both sorted by
    // name. Bar shares Foo's package, Baz sits under com.other and Top has no package.
    return listOf(
        ImmutableClassDef(foo, AccessFlags.PUBLIC.value, "Ljava/lang/Object;", null, null, null,
            listOf(ImmutableField(foo, "b", "I", AccessFlags.STATIC.value, null, null, null),
                ImmutableField(foo, "a", "[Ljava/lang/String;", 0, null, null, null)),
            listOf(ImmutableMethod(foo, "zeta", null, "V", AccessFlags.ABSTRACT.value, null, null, null),
                ImmutableMethod(foo, "alpha", listOf(ImmutableMethodParameter("I", null, null),
                    ImmutableMethodParameter("Ljava/lang/String;", null, null)), "Z",
                    AccessFlags.STATIC.value or AccessFlags.NATIVE.value, null, null, null))),
        ImmutableClassDef("Lcom/example/app/Bar;", 0, "Ljava/lang/Object;", null, null, null, null, null),
        ImmutableClassDef("Lcom/other/Baz;", 0, "Ljava/lang/Object;", null, null, null, null, null),
        ImmutableClassDef("LTop;", 0, "Ljava/lang/Object;", null, null, null, null, null)
    )
}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DexBrowserActivityTest {
    /**
     * Gives each test a fresh directory for the dex file, removed afterwards.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Advances the looper clock by 500 ms, so delayed and posted work runs before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Compose content lives in owner views that implement ViewRootForTest, so the tree is searched
     * recursively for those.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * A node with several text parts yields them joined by ", ", the default separator of
     * joinToString.
     */
    private fun texts(view: View) = roots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }

    /** Taps the clickable row holding [text] (or the [index]th clickable when text is null). */
    private fun click(view: View, text: String?, index: Int = 0) {
        val all = roots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        var node: SemanticsNode? = if (text == null) {
            // Index counts clickable nodes in pre-order tree order.
            all.filter { SemanticsActions.OnClick in it.config }[index]
        } else {
            // first throws when no node has exactly this text, which fails the test.
            all.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == text }
        }
        // Text nodes are often not clickable themselves, so the search climbs to the nearest
        // ancestor that has OnClick.
        while (SemanticsActions.OnClick !in node!!.config) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun dialogView() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun picksDexBrowsesAndHandsBackMember() {
        val file = tmp.newFile("classes.dex")
        DexFileFactory.writeDexFile(file.path, ImmutableDexFile(Opcodes.getDefault(), classes()))
        val activity = Robolectric.buildActivity(DexBrowserActivity::class.java).setup().get()
        val root = activity.window.decorView
        idle()
        // The top bar's second button opens the picker; the picked file comes back to the screen.
        click(root, null, 1)
        val shadow = shadowOf(activity)
        val request = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The activity's own view model instance, because the same owner and factory are used.
        val viewModel = ViewModelProvider(activity, PackageTreeViewModel.Factory)[PackageTreeViewModel::class.java]
        // The dex loads in the background; polls up to 50 times at 50 ms until the tree root is
        // set.
        repeat(50) { if (viewModel.uiState.value.root == null) Thread.sleep(50).also { idle() } }
        idle()
        // Only top-level entries show: com and Top, not the nested Foo.
        assertEquals(listOf("com", "Top"), texts(root).filter { it in setOf("com", "Top", "Foo") })

        click(root, "com")
        // Because example holds only app, the tree offers them as the single row "example.app".
        click(root, "example.app")
        click(root, "Foo")
        val shown = texts(root)
        assertTrue(shown.toString(), "2 fields, 2 methods" in shown)
        assertEquals(listOf("Fields", "a", "b", "Methods", "alpha", "zeta"),
            shown.dropWhile { it != "Fields" }.take(6))

        click(root, "a")
        // Field a has no access flags, so it is described as an instance field.
        assertTrue("Instance field" in texts(dialogView()))
        click(dialogView(), "Cancel")
        assertNull(viewModel.fieldDetail.value)

        click(root, "alpha")
        val detail = texts(dialogView())
        // The details show int, java.lang.String with a space, and Z as boolean; the returned
        // extra below joins the types without a space.
        assertTrue(detail.toString(), detail.containsAll(listOf("Foo", "int, java.lang.String", "boolean", "Static method")))
        click(dialogView(), "Confirm")
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val data = shadow.resultIntent
        assertEquals("com.example.app.Foo", data.getStringExtra(DexBrowserContent.EXTRA_CLASS_NAME))
        assertEquals("alpha", data.getStringExtra(DexBrowserContent.EXTRA_METHOD_NAME))
        assertEquals("int,java.lang.String", data.getStringExtra(DexBrowserContent.EXTRA_PARAM_TYPES))
        assertTrue(activity.isFinishing)
    }
}
