/*
 * Indexes each provider under every key it reports, so a later provider replaces an earlier one on
 * a shared key; registering a KeyedRegistry is reported and refused, and the registry itself
 * reports no keys.
 */
package app.keys;

import java.util.HashMap;

import oc.Logger;

public final class KeyedRegistry implements KeysProvider {
    public final HashMap map = new HashMap();

    public final void register(KeysProvider keyProvider) {
        if (keyProvider instanceof KeyedRegistry) {
            Logger.report();
            return;
        }
        for (String key : keyProvider.keys()) {
            this.map.put(key, keyProvider);
        }
    }

    @Override // app.keys.KeysProvider
    public final String[] keys() {
        return new String[0];
    }
}
