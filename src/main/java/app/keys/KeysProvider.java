/*
 * Supplies the string keys under which KeyedRegistry files a provider.
 */
package app.keys;

public interface KeysProvider {
   String[] keys();
}
