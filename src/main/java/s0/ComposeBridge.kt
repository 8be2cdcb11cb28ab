/*
 * Exposes Compose and Material 3 calls with plain parameter types: Float sizes become dp, Long
 * colours go through color(), and Long text sizes are unpacked by z2.TextUnits. Each function
 * forwards to the matching Compose call, putting the component's default in place wherever a
 * caller passes 0 or null for a parameter.
 */
package s0

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Compose calls whose JVM names Java can't write (Dp, Color and other inline-class parameters),
// for the compiled screen parts' names. Sizes are dp; a colour 0 stands for none.

fun padding(m: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
    m.padding(start.dp, top.dp, end.dp, bottom.dp)

/**
 * height and width start a fresh Modifier chain, unlike padding, which extends m.
 */
fun height(height: Float) = Modifier.height(height.dp)

fun width(width: Float) = Modifier.width(width.dp)

/**
 * All four corners get the same radius.
 */
fun roundedCorner(size: Float): Shape = RoundedCornerShape(size.dp)

/**
 * 0 maps to Color.Unspecified so the component keeps its default colour; any other value is taken
 * as Color's packed 64-bit value, the form primary and surface return.
 */
fun color(argb: Long) = if (argb == 0L) Color.Unspecified else Color(argb.toULong())

/**
 * The colour's packed value as a Long, ready to pass back through color().
 */
fun primary(scheme: ColorScheme) = scheme.primary.value.toLong()

fun surface(scheme: ColorScheme) = scheme.surface.value.toLong()

@Composable
fun spacer(modifier: Modifier) = Spacer(modifier)

/**
 * A maxLines of 0 or less means no limit (Int.MAX_VALUE); a null style falls back to the ambient
 * LocalTextStyle.
 */
@Composable
fun text(text: String, modifier: Modifier, color: Long, fontWeight: FontWeight?, maxLines: Int, style: TextStyle?) =
    Text(
        text, modifier, color(color), fontWeight = fontWeight,
        maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE, style = style ?: LocalTextStyle.current
    )

/**
 * Only onClick and content are passed; the other TextButton parameters keep their defaults.
 */
@Composable
fun textButton(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) = TextButton(onClick, content = content)

@Composable
fun surface(modifier: Modifier, shape: Shape, color: Long, content: @Composable () -> Unit) =
    Surface(modifier, shape, color(color), content = content)

/**
 * Tint 0 leaves the tint out, so Icon uses its own default, the current content colour; any other
 * tint goes through color().
 */
@Composable
fun icon(icon: ImageVector, description: String?, modifier: Modifier, tint: Long) =
    if (tint == 0L) Icon(icon, description, modifier) else Icon(icon, description, modifier, color(tint))

/** A TextStyle from packed text sizes (z2.TextUnits; 0 = unspecified) and a colour (0 = none). */
fun textStyle(color: Long, fontSize: Long, weight: FontWeight?, family: androidx.compose.ui.text.font.FontFamily?,
        letterSpacing: Long, lineHeight: Long) = TextStyle(color = color(color), fontSize = z2.TextUnits.unit(fontSize),
    fontWeight = weight, fontFamily = family, letterSpacing = z2.TextUnits.unit(letterSpacing),
    lineHeight = z2.TextUnits.unit(lineHeight))

/** LazyColumn, not reversed; [content] adds the items to the list's scope. */
@Composable
fun lazyColumn(modifier: Modifier, state: LazyListState, contentPadding: PaddingValues, arrangement: Arrangement.Vertical,
    alignment: Alignment.Horizontal, fling: FlingBehavior, userScrollEnabled: Boolean, content: (LazyListScope) -> Any?) =
    LazyColumn(modifier, state, contentPadding, false, arrangement, alignment, fling, userScrollEnabled) { content(this) }

/**
 * Same tint rule as the ImageVector overload.
 */
@Composable
fun icon(painter: Painter, description: String?, modifier: Modifier, tint: Long) =
    if (tint == 0L) Icon(painter, description, modifier) else Icon(painter, description, modifier, color(tint))

fun clickable(m: Modifier, onClick: () -> Unit) = m.clickable(onClick = onClick)

/**
 * ListItem's fourth argument, the supporting content, is always null here.
 */
@Composable
fun listItem(headline: @Composable () -> Unit, modifier: Modifier, overline: (@Composable () -> Unit)?,
        leading: (@Composable () -> Unit)?, trailing: (@Composable () -> Unit)?) =
    ListItem(headline, modifier, overline, null, leading, trailing)

/** content in colour [color] and the typography style of [token] (TypographyKeyTokens' order). */
@Composable
fun slotStyle(color: Long, token: Int, content: @Composable () -> Unit) {
    val t = MaterialTheme.typography
    // The list order must match the token numbers callers pass: token 0 is bodyLarge and 12 is
    // titleLarge, and a token outside 0..14 throws IndexOutOfBoundsException.
    val styles = listOf(t.bodyLarge, t.bodyMedium, t.bodySmall, t.displayLarge, t.displayMedium, t.displaySmall,
        t.headlineLarge, t.headlineMedium, t.headlineSmall, t.labelLarge, t.labelMedium, t.labelSmall,
        t.titleLarge, t.titleMedium, t.titleSmall)
    // The content colour is provided first and the text style inside it, so content sees both.
    CompositionLocalProvider(LocalContentColor provides color(color)) { ProvideTextStyle(styles[token], content) }
}
