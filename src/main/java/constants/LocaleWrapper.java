package constants;

import java.util.Locale;

/**
 * One locale of a text locale list.
 */
public final class LocaleWrapper {
    public final Locale locale;

    public LocaleWrapper(Locale locale) {
        this.locale = locale;
    }
}
