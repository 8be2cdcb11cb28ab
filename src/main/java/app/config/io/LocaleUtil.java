/*
 * Resolves the app's stored language choice into a Locale and applies it to a Context. wrap reads
 * the setting, and forTag maps it through LOCALES or falls back to the system locale. The result
 * is then installed into the context's Configuration.
 */
package app.config.io;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import kotlin.reflect.KProperty;

public abstract class LocaleUtil {
   /**
    * Keys are each locale's toString form, such as zh_CN, zh_TW and en, and forTag matches a
    * setting against these exact strings.
    */
   public static final LocaleMap LOCALES;

   static {
      LocaleMap locales = new LocaleMap(4);
      locales.put(Locale.SIMPLIFIED_CHINESE.toString(), Locale.SIMPLIFIED_CHINESE);
      locales.put(Locale.TRADITIONAL_CHINESE.toString(), Locale.TRADITIONAL_CHINESE);
      locales.put(Locale.ENGLISH.toString(), Locale.ENGLISH);
      LOCALES = locales;
   }

   public static Locale forTag(String tag) {
      if (LOCALES.containsKey(tag)) {
         return (Locale) LOCALES.get(tag);
      }

      // Use the system locale when its language is one of the supported ones
      Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
      // Only the language is compared. A system locale of en_US or zh_HK is returned as is,
      // country included, while fr_FR falls through to English.
      for (String key : (Set<String>) LOCALES.keySet()) {
         Locale countryTag = (Locale) LOCALES.get(key);
         if (TextUtils.equals(countryTag.getLanguage(), locale.getLanguage())) {
            return locale;
         }
      }

      return Locale.ENGLISH;
   }

   public static Context wrap(Context baseContext) {
      AppSettings settings = new AppSettings(baseContext);
      KProperty property = AppSettings.delegatedProperties[1];
      String language = (String) settings.delegate.getValue(settings, property);
      // A missing setting becomes "system", which is not a LOCALES key, so forTag takes the
      // system-locale path.
      if (language == null) {
         language = "system";
      }

      if (Build.VERSION.SDK_INT >= 25) {
         Configuration configuration = baseContext.getResources().getConfiguration();
         Locale locale = forTag(language);
         Objects.toString(locale);
         configuration.setLocales(new LocaleList(locale));
         return baseContext.createConfigurationContext(configuration);
      }

      Configuration configuration = baseContext.getResources().getConfiguration();
      Locale locale = forTag(language);
      locale.getLanguage();
      configuration.setLocales(new LocaleList(locale));
      return baseContext;
   }
}
