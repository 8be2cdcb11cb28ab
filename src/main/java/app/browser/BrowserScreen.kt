/*
 * Builds a Compose screen that browses the package and class tree of a dex file the user picks
 * through the system content picker. BrowserScreen gets the view model, collects its tree, and
 * hands it to treeItems, which flattens every expanded package recursively into LazyColumn rows
 * and adds a details item under each expanded class. Row taps go back to the view model
 * (togglePackage, toggleClass, viewMethodDetail, viewFieldDetail), and its detailMethod and
 * fieldDetail values decide whether BrowserScreen shows a detail dialog whose Open button reports
 * the file name and member to the caller. Many rows and dialogs are built by wrapping
 * Function-typed parts into composable content through compiled and scoped. The overloads that
 * take an explicit composer lead back into the plain composables by casting a composable lambda to
 * a (Composer, Int) function.
 */
package app.browser

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import s0.ComposeContent
import androidx.compose.material3.ListItem
import gesture.ComposableLambdaHolder
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewmodel.compose.viewModel
import dex.ClassInfo as ClassNode
import dex.ClassNode as FieldInfo
import dex.MethodInfo
import dex.PackageNode
import dex.TreeNode
import me.galriZo.feature.dexbrowser.ui.PackageTreeViewModel as BrowserViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BrowserScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onMethodClick: (String, MethodInfo) -> Unit,
    onFieldClick: (String, FieldInfo) -> Unit
) {
    // The Factory builds the view model once per ViewModelStoreOwner, and later recompositions get
    // the same instance back, so the tree and the open dialog are not rebuilt on each
    // recomposition.
    val viewModel: BrowserViewModel = viewModel(factory = BrowserViewModel.Factory)
    val fileName = viewModel.fileName
    // collectAsState subscribes to the tree and recomposes the screen whenever a new tree arrives.
    // The list below reads tree.value each time.
    val tree = viewModel.tree.collectAsState()
    // GetContent opens the system file picker. When the user cancels, the callback gets a null
    // Uri, and that null is passed to loadDex unchanged.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        viewModel.loadDex(uri)
    }

    // The method dialog is composed only while detailMethod is non-null. Copying it into a local
    // lets the onOpen lambda keep the non-null method, while the file name is read again when the
    // button is clicked.
    val detailMethod = viewModel.detailMethod.value
    if (detailMethod != null) {
        MethodDetailCard(
            title = viewModel.detailClass.value,
            methodInfo = detailMethod,
            onDismiss = { viewModel.dismissMethodDetail() },
            onOpen = { onMethodClick(viewModel.fileName.value, detailMethod) }
        )
    }

    // The field dialog works the same way as the method dialog, keyed on fieldDetail. Both dialogs
    // can be composed at once if both values are set.
    val fieldDetail = viewModel.fieldDetail.value
    if (fieldDetail != null) {
        fieldDetail(
            title = viewModel.detailClass.value,
            field = fieldDetail,
            onDismiss = { viewModel.dismissFieldDetail() },
            onOpen = { onFieldClick(viewModel.fileName.value, fieldDetail) }
        )
    }

    // The Scaffold's content padding is applied to the list, so the first rows are not hidden
    // under the top app bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Dex Browser") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    scoped(-1771967853, ActionLambda(0, remember(launcher) { c.ResultLauncher(launcher) }))
                }
            )
        }
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // The walk starts at depth 0 with an empty prefix, so a top-level package's path is
            // just its own name.
            treeItems(tree.value, 0, viewModel, "")
        }
    }
}

/**
 * Shows a method's name and signature in a dialog. Close and a dismiss request both call
 * onDismiss, and only the Open button calls onOpen.
 */
@Composable
fun DexMethodDetailContent(
    title: String,
    methodInfo: MethodInfo,
    onDismiss: () -> Unit,
    onOpen: () -> Unit
) {
    // Dialog calls onDismissRequest on back press or a tap outside the card, the same as the Close
    // button.
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(Modifier.padding(16.dp)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                InfoRow("Name", methodInfo.name)
                InfoRow("Signature", methodInfo.signature)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onDismiss) { Text("Close") }
                    TextButton(onClick = onOpen) { Text("Open") }
                }
            }
        }
    }
}

@Composable
fun PackageRow(node: PackageNode, depth: Int, onClick: () -> Unit) {
    // Reading expanded.value in the lines below subscribes this row to the package's expanded
    // state, so toggling it redraws the icon, tint and elevation.
    val expanded = node.expanded
    val icon = if (expanded.value) Icons.Filled.FolderOpen else Icons.Filled.Folder
    val tint = if (expanded.value) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }
    // An expanded package gets 2dp tonal elevation, which sets it off from collapsed siblings at
    // 0dp.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        shape = MaterialTheme.shapes.small,
        tonalElevation = if (expanded.value) 2.dp else 0.dp
    ) {
        // Color.value is the packed ULong form of the color, and it is passed on as its raw bits
        // converted to Long.
        compiled(-1771967852, DexListContent(node, depth, icon, tint.value.toLong(),
            runtime.MutableState.of(expanded)))()
    }
}

@Composable
fun FieldDetailContent(
    title: String,
    field: FieldInfo,
    onDismiss: () -> Unit,
    onOpen: () -> Unit
) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(Modifier.padding(16.dp)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                InfoRow("Name", field.name)
                InfoRow("Type", field.type)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onDismiss) { Text("Close") }
                    TextButton(onClick = onOpen) { Text("Open") }
                }
            }
        }
    }
}

/** Adds the rows of [nodes] and of every expanded package below them, packages first. */
fun LazyListScope.treeItems(
    nodes: List<TreeNode>,
    depth: Int,
    viewModel: BrowserViewModel,
    prefix: String
) {
    // Packages sort before classes because false orders before true, and then names are compared
    // with String order, which is case-sensitive. For example, class A, package z and package b
    // come out as b, z, A, and "Zeta" sorts before "alpha".
    for (node in nodes.sortedWith(compareBy<TreeNode>({ it !is PackageNode }, { it.name }))) {
        when (node) {
            is PackageNode -> {
                // With prefix "com" and name "example", the path is "com.example". The path is
                // passed down only so that the children can build their own dotted paths.
                val path = if (prefix.length == 0) node.name else prefix + "." + node.name
                // LazyColumn keys must be unique across the whole list, so this relies on the hash
                // codes of the shown packages being distinct. The "pkg_" prefix keeps these keys
                // from colliding with the class keys.
                item(key = "pkg_" + node.hashCode()) {
                    PackageRow(node, depth, onClick = { viewModel.togglePackage(node) })
                }
                // Children are added only while the package is expanded, so a collapsed subtree
                // adds no items at all. Each deeper level gets depth + 1, which the rows turn into
                // indentation.
                if (node.expanded.value) {
                    treeItems(node.children, depth + 1, viewModel, path)
                }
            }
            is ClassNode -> {
                item(key = "cls_" + node.hashCode()) {
                    ClassRow(node, depth, onClick = { viewModel.toggleClass(node) })
                }
                // An expanded class gets a separate details item with its own key prefix, placed
                // right after its row, and the class name is passed in as className.
                if (node.expanded.value) {
                    item(key = "details_" + node.hashCode()) {
                        render(node, depth, viewModel, node.name)
                    }
                }
            }
        }
    }
}

@Composable
fun ClassRow(node: ClassNode, depth: Int, onClick: () -> Unit) {
    val expanded = node.expanded
    // An expanded class is tinted with primaryContainer. A collapsed one is transparent, so the
    // colour underneath shows through.
    val background = if (expanded.value) {
        MaterialTheme.colorScheme.primaryContainer
    } else {
        Color.Transparent
    }
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        shape = MaterialTheme.shapes.small,
        color = background
    ) {
        // Indentation is 16dp per level, so a class at depth 2 starts 32dp in.
        Row(
            modifier = Modifier.padding(start = (depth * 16).dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = node.name,
                fontWeight = if (expanded.value) FontWeight.Bold else FontWeight.Normal
            )
            // MemberCount is a RowScope extension so that its weighted Spacer can push its second
            // part to the end of this Row.
            MemberCount(node, expanded)
        }
    }
}

@Composable
fun ClassDetails(node: ClassNode, depth: Int, viewModel: BrowserViewModel, className: String) {
    // Details are indented past the class row's own indentation.
    val indent = (depth * 16 + 48).toFloat()
    // The block fades and expands in when expanded becomes true, and shrinks and fades out when it
    // becomes false.
    AnimatedVisibility(
        visible = node.expanded.value,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        // With depth 1 the start padding is 1 * 16 + 48 = 64dp.
        Column(Modifier.fillMaxWidth().padding(start = indent.dp)) {
            InfoRow("Class", className)
            // Methods are listed before fields, in the order the node holds them. Each name is a
            // full-width tap target with 4dp vertical padding.
            node.methods.forEach { method ->
                Text(
                    text = method.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.viewMethodDetail(method) }
                        .padding(vertical = 4.dp)
                )
            }
            node.fields.forEach { field ->
                Text(
                    text = field.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.viewFieldDetail(field) }
                        .padding(vertical = 4.dp)
                )
            }
        }
    }
}

@Composable
fun InfoRow(label: String, value: String) {
    // The label takes a fixed 100dp and the value gets the rest of the width through weight(1f),
    // so a long signature wraps inside its own column and the labels stay aligned.
    Row(Modifier.padding(vertical = 4.dp)) {
        Text(
            text = label + ":",
            modifier = Modifier.width(100.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/** The class row's "N fields, M methods" while it is expanded, and its expand/collapse icon (MemberCountHeader). */
@Composable
fun RowScope.MemberCount(node: ClassNode, expanded: MutableState<Boolean>) {
    // Both parts share one wrapped state, and their different keys make each part remembered on
    // its own. The weighted Spacer between them pushes part 1 to the end of the row.
    val state = runtime.MutableState.of(expanded)
    compiled(-128499580, MemberCountHeader(node, state, 0))()
    Spacer(Modifier.weight(1f))
    compiled(-1476591331, MemberCountHeader(node, state, 1))()
}

/** An expanded class's fields, then its methods, sorted by name (DexBrowserFieldsContent); a tap opens the detail. */
@Composable
fun render(node: ClassNode, depth: Int, viewModel: BrowserViewModel, className: String) {
    // The indent is the same as in ClassDetails: depth * 16 + 48, so depth 0 gives 48dp.
    val indent = (depth * 16 + 48).toFloat()
    AnimatedVisibility(
        visible = node.expanded.value,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        // scoped runs the part with the AnimatedVisibility content scope as its receiver, inside
        // the animated block.
        scoped(-1771967851, DexBrowserFieldsContent(indent, node, viewModel, className))
    }
}

/** [render] for the compiled parts, on the wrapped composer. */
fun render(node: ClassNode, depth: Int, viewModel: BrowserViewModel, className: String, composer: s0.Composer, changed: Int) {
    // This relies on a @Composable () -> Unit being callable at run time as a function of a
    // Composer and a changed mask. Calling it with composer.real runs the composable in that
    // composer's composition.
    val part: @Composable () -> Unit = { render(node, depth, viewModel, className) }
    (part as (Composer, Int) -> Unit)(composer.real, changed)
}

/** Method detail (DexMethodDetailContent): class, name, parameter types, return type, static or instance. */
@Composable
fun MethodDetailCard(title: String, methodInfo: MethodInfo, onDismiss: () -> Unit, onOpen: () -> Unit) {
    // The dialog body comes from compiled, which wraps the part in a remembered composable lambda
    // under its fixed key.
    Dialog(onDismissRequest = onDismiss, content = compiled(452353001,
        DexMethodDetailContent(title, methodInfo, action(onDismiss), action(onOpen), 1, 0)))
}

/** MethodDetailCard as the compiled parts call it, with their composer. */
@Suppress("UNCHECKED_CAST")
fun MethodDetailCard(title: String, methodInfo: MethodInfo, onDismiss: Function0<*>, onOpen: Function0<*>,
    composer: s0.Composer, changed: Int) {
    // Function0<*> is erased at run time, so the casts to () -> Unit never fail here. Whatever the
    // callbacks return is discarded.
    val card: @Composable () -> Unit = {
        MethodDetailCard(title, methodInfo, onDismiss as () -> Unit, onOpen as () -> Unit)
    }
    (card as (Composer, Int) -> Unit)(composer.real, changed)
}

/** InfoRow as the compiled parts call it, with their composer. */
@Suppress("UNCHECKED_CAST")
fun DetailRow(label: String, value: String, composer: s0.Composer, changed: Int) {
    // This follows the same bridge as the render overload, running InfoRow in the caller's
    // composition.
    val row: @Composable () -> Unit = { InfoRow(label, value) }
    (row as (Composer, Int) -> Unit)(composer.real, changed)
}

/** The labels of the method dialog's buttons: Cancel, Confirm. */
@JvmField
val firstButtonContent = gesture.ComposableLambdaHolder(-1021454181, ComposeContent(DialogButtonAction(3)), false)

@JvmField
val secondButtonContent = gesture.ComposableLambdaHolder(-1021454180, ComposeContent(DialogButtonAction(4)), false)

/** A compiled composable part of this screen (a Function2 of the composer) as composable content. */
@Suppress("UNCHECKED_CAST")
@Composable
fun compiled(key: Int, part: Any): @Composable () -> Unit =
    rememberComposableLambda(key, true, ComposeContent(part)) as @Composable () -> Unit

/** A compiled composable part with a scope (a Function3 of scope and composer), run in this scope. */
@Composable
fun <S> S.scoped(key: Int, part: Any) {
    // The part is called with this scope as receiver, the current composer, and 0 as its changed
    // mask, so it assumes none of its inputs are unchanged.
    rememberComposableLambda(key, true, ComposeContent(part)).invoke(this, currentComposer, 0)
}

/** A click handler under the name the compiled parts take. */
fun action(onClick: () -> Unit): functions.Supplier = object : functions.Supplier {
    // The handler's return value, Unit for () -> Unit, is passed back as Any?.
    override fun invoke(): Any? = onClick()
}

/** Field detail (FieldDetailContent): class, name, type, static or instance. */
@Composable
fun fieldDetail(title: String, field: FieldInfo, onDismiss: () -> Unit, onOpen: () -> Unit) {
    // This mirrors MethodDetailCard for fields, with a different key and a different pair of
    // trailing numbers for the part.
    Dialog(onDismissRequest = onDismiss, content = compiled(1900904559,
        FieldDetailContent(title, field, action(onDismiss), action(onOpen), 0, 0)))
}

/** fieldDetail as the compiled parts call it, with their composer. */
@Suppress("UNCHECKED_CAST")
fun fieldDetail(title: String, field: FieldInfo, onDismiss: functions.Supplier, onOpen: functions.Supplier,
    composer: runtime.Composer, changed: Int) {
    // This is the composer bridge again: the two callbacks are cast to () -> Unit, and the card is
    // run with composer.real.
    val card: @Composable () -> Unit = { fieldDetail(title, field, onDismiss as () -> Unit, onOpen as () -> Unit) }
    (card as (Composer, Int) -> Unit)(composer.real, changed)
}

/** The labels of the field dialog's buttons: Cancel, Confirm. */
@JvmField
val headerLambda = ComposableLambdaHolder(-1021454183, ComposeContent(DialogButtonAction(1)), false)

/**
 * Like the method dialog's holders, this one is built once at class initialisation, and its key is
 * one more than its sibling's.
 */
@JvmField
val footerLambda = ComposableLambdaHolder(-1021454182, ComposeContent(DialogButtonAction(2)), false)

/** InfoRow under the name the field dialog calls. */
fun labelRow(label: String, value: String, composer: s0.Composer, changed: Int) =
    DetailRow(label, value, composer, changed)

/** A clickable list row with a headline and a trailing slot. */
@Composable
fun memberCount(modifier: Modifier, onClick: () -> Unit, headline: @Composable () -> Unit, trailing: @Composable () -> Unit) {
    // clickable is chained after the caller's modifier, so any padding the caller sets lies
    // outside the clickable area.
    ListItem(headlineContent = headline, modifier = modifier.clickable(onClick = onClick), trailingContent = trailing)
}

/** memberCount as the compiled parts call it, with their composer. */
@Suppress("UNCHECKED_CAST")
fun memberCount(modifier: ui.Modifier, onClick: functions.Supplier, headline: functions.Function2,
    trailing: functions.Function2, composer: runtime.Composer, changed: Int) {
    // The headline and trailing parts get separate keys, -1 and -2, so compiled remembers each one
    // on its own before the row is run in the caller's composition.
    val row: @Composable () -> Unit = {
        memberCount(modifier.real, onClick as () -> Unit, compiled(-1, headline), compiled(-2, trailing))
    }
    (row as (Composer, Int) -> Unit)(composer.real, changed)
}
