package app.prefs;

/**
 * A preference holding a list of tokens.
 */
public final class TokensPreference {
}
