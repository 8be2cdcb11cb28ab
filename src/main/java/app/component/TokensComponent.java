package app.component;

import app.prefs.TokensPreference;

/**
 * A part that shows a list of tokens.
 */
public abstract class TokensComponent implements Component {
    public TokensPreference tokensPreference;
}
