/*
 * Checks a keyword regex and a sample text live in the clipboard keyword layout. Type 0 watches
 * the sample and reads the pattern from patternInput; any other type watches the pattern and reads
 * the sample from sourceInput. Both compile the pattern and flag formatLayout when it fails to
 * compile. Otherwise they flag matchLayout when the sample is empty or holds no match; only
 * afterTextChanged does any work.
 */
package app.extension.config;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Pattern;

import me.galriZo.databinding.LayoutInputKeywordBinding;
import me.galriZo.feature.extension.ui.ClipboardFragment;
import me.galrizo.normal.R;

import kotlin.Result.Failure;
import kotlin.Unit;
import text.StringUtils;

public final class KeywordTextWatcher implements TextWatcher {
    public final int type;
    public final ClipboardFragment fragment;
    public final LayoutInputKeywordBinding binding;

    public KeywordTextWatcher(ClipboardFragment clipboardFragment, LayoutInputKeywordBinding layoutInputKeywordBinding, int i) {
        this.type = i;
        this.fragment = clipboardFragment;
        this.binding = layoutInputKeywordBinding;
    }

    /**
     * Both branches set the same two error fields and differ only in which input is the edited
     * text.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0: {
                ClipboardFragment clipboardFragment = this.fragment;
                LayoutInputKeywordBinding layoutInputKeywordBinding = this.binding;
                Object unit = Unit.INSTANCE;
                try {
                    // In this branch the pattern text goes through StringUtils.clean before
                    // compiling, and the watched sample arrives as editable.
                    Pattern compile = Pattern.compile(StringUtils.clean(String.valueOf(layoutInputKeywordBinding.patternInput.getText())).toString());
                    // An empty cleaned sample counts as not matching, so the error shows even for
                    // a pattern that would match empty text.
                    if (StringUtils.clean(String.valueOf(editable)).toString().length() > 0) {
                        String charSequence = StringUtils.clean(String.valueOf(editable)).toString();
                        // find() accepts a match anywhere, so pattern "ab" against "xaby" clears
                        // the error; the whole string need not match.
                        if (compile.matcher(charSequence).find()) {
                            layoutInputKeywordBinding.matchLayout.setErrorEnabled(false);
                        } else {
                            layoutInputKeywordBinding.matchLayout.setErrorEnabled(true);
                            layoutInputKeywordBinding.matchLayout.setError(clipboardFragment.getString(R.string.extension_clip_not_match));
                        }
                    } else {
                        layoutInputKeywordBinding.matchLayout.setErrorEnabled(true);
                        layoutInputKeywordBinding.matchLayout.setError(clipboardFragment.getString(R.string.extension_clip_not_match));
                    }
                } catch (Throwable th) {
                    // Any Throwable lands here, such as the PatternSyntaxException that
                    // Pattern.compile throws for "[a"; matchLayout then keeps its previous state
                    // because the match check never ran.
                    unit = new Failure(th);
                }
                // formatLayout is flagged only after a failure and cleared only after success, so
                // each edit resets it to the current pattern's state.
                Throwable exceptionOrNull = unit instanceof Failure ? ((Failure) unit).exception : null;
                if (exceptionOrNull != null) {
                    layoutInputKeywordBinding.formatLayout.setErrorEnabled(true);
                    layoutInputKeywordBinding.formatLayout.setError(clipboardFragment.getString(R.string.extension_clip_illegal_format));
                }
                if (!(unit instanceof Failure)) {
                    layoutInputKeywordBinding.formatLayout.setErrorEnabled(false);
                    return;
                }
                return;
            }
            default: {
                ClipboardFragment clipboardFragment2 = this.fragment;
                LayoutInputKeywordBinding layoutInputKeywordBinding2 = this.binding;
                Object unit2 = Unit.INSTANCE;
                try {
                    // Here the watched text is the pattern itself and is compiled without
                    // StringUtils.clean, while the sample is cleaned from sourceInput.
                    Pattern compile2 = Pattern.compile(String.valueOf(editable));
                    if (StringUtils.clean(String.valueOf(layoutInputKeywordBinding2.sourceInput.getText())).toString().length() > 0) {
                        String charSequence2 = StringUtils.clean(String.valueOf(layoutInputKeywordBinding2.sourceInput.getText())).toString();
                        // The same rule as the other branch applies: an empty or non-matching
                        // sample sets the not-match error on matchLayout.
                        if (compile2.matcher(charSequence2).find()) {
                            layoutInputKeywordBinding2.matchLayout.setErrorEnabled(false);
                        } else {
                            layoutInputKeywordBinding2.matchLayout.setErrorEnabled(true);
                            layoutInputKeywordBinding2.matchLayout.setError(clipboardFragment2.getString(R.string.extension_clip_not_match));
                        }
                    } else {
                        layoutInputKeywordBinding2.matchLayout.setErrorEnabled(true);
                        layoutInputKeywordBinding2.matchLayout.setError(clipboardFragment2.getString(R.string.extension_clip_not_match));
                    }
                } catch (Throwable th2) {
                    unit2 = new Failure(th2);
                }
                Throwable exceptionOrNull2 = unit2 instanceof Failure ? ((Failure) unit2).exception : null;
                if (exceptionOrNull2 != null) {
                    layoutInputKeywordBinding2.formatLayout.setErrorEnabled(true);
                    layoutInputKeywordBinding2.formatLayout.setError(clipboardFragment2.getString(R.string.extension_clip_illegal_format));
                }
                if (!(unit2 instanceof Failure)) {
                    layoutInputKeywordBinding2.formatLayout.setErrorEnabled(false);
                    return;
                }
                return;
            }
        }
    }

    /**
     * No-op for every type; validation waits until the edit is applied.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
            default:
                return;
        }
    }

    /**
     * Also a no-op for every type.
     */
    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
            default:
                return;
        }
    }
}
