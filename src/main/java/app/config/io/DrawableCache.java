/*
 * Caches TextDrawable instances keyed by text alone, creating one on first request. A later call
 * with the same text returns that drawable even if the size differs.
 */
package app.config.io;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

import drawable.TextDrawable;

public abstract class DrawableCache {
   public static final HashMap CACHE = new HashMap();

   public static Drawable get(String text, float size) {
      HashMap cache = CACHE;
      Drawable drawable = (Drawable) cache.get(text);
      if (drawable == null) {
         drawable = new TextDrawable(text, size);
         cache.put(text, drawable);
      }

      return drawable;
   }
}
