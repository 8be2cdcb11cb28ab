/*
 * Restricts HashMap lookups and removals to String keys and Locale values, answering a miss for
 * any other type without consulting the table.
 */
package app.config.io;

import java.util.HashMap;
import java.util.Locale;

// Map from locale tags to locales that ignores keys and values of other types
public final class LocaleMap extends HashMap {
   @Override
   public final boolean containsKey(Object key) {
      return key instanceof String ? super.containsKey(key) : false;
   }

   @Override
   public final boolean containsValue(Object value) {
      return value instanceof Locale ? super.containsValue(value) : false;
   }

   @Override
   public final Object get(Object key) {
      // A non-String key returns null at once, so callers cannot tell it apart from an absent tag.
      return key instanceof String ? (Locale)super.get(key) : null;
   }

   @Override
   public final Object getOrDefault(Object key, Object defaultValue) {
      // For a non-String key the supplied default comes back unchanged.
      return key instanceof String ? (Locale)super.getOrDefault(key, defaultValue) : defaultValue;
   }

   @Override
   public final boolean remove(Object key, Object value) {
      // Both key and value must have the expected types; otherwise nothing is removed and false is
      // returned.
      if (key instanceof String && value instanceof Locale) {
         return super.remove((String)key, (Locale)value);
      } else {
         return false;
      }
   }

   @Override
   public final Object remove(Object key) {
      return key instanceof String ? (Locale)super.remove(key) : null;
   }

   public LocaleMap(int capacity) {
      super(capacity);
   }
}
