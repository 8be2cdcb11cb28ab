/*
 * Provides one shared ParamMap whose SettingKey lookups always return null.
 */
package params;

import settings.SettingKey;

/** CreationExtras.Empty: extras without values. */
public final class ParamDefaults {
    /**
     * Anonymous subclass, whose values map starts empty.
     */
    public static final ParamMap EMPTY = new ParamMap() {
        @Override
        public Object get(SettingKey key) {
            return null;
        }
    };

    private ParamDefaults() {
    }
}
