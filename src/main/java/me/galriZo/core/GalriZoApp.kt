/*
 * Sets up the process: the base context is wrapped by LocaleUtil, then onCreate hands the
 * Application to DialogUtils, may register debug lifecycle callbacks, applies the saved theme as
 * the default night mode, and registers Shizuku binder listeners.
 */
package me.galriZo.core

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import app.config.io.LocaleUtil
import debug.DebugChecks
import debug.DebugLifecycleCallbacks
import app.ui.util.DialogUtils
import me.galriZo.platform.shizuku.BinderDeadListener
import me.galriZo.platform.shizuku.ShizukuListener
import me.galriZo.platform.shizuku.ShizukuService
import rikka.shizuku.Shizuku
import app.config.settings.ServiceLocator

class GalriZoApp : Application() {
  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(LocaleUtil.wrap(base))
  }

  override fun onCreate() {
    super.onCreate()
    DialogUtils.application = this
    if (DebugChecks.isEnabled() && ServiceLocator.getAppSettings().isEnabled()) {
      registerActivityLifecycleCallbacks(DebugLifecycleCallbacks())
    }
    val appSettings = ServiceLocator.getAppSettings()
    // Only the exact strings "light" and "dark" force a mode; any other value, including an unset
    // one, follows the system setting.
    when (appSettings.theme) {
      "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
      "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
      else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
    // The value is read and discarded, so whatever evaluating it triggers happens before the
    // binder listeners below are added.
    ShizukuService.service
    Shizuku.addBinderReceivedListener(ShizukuListener())
    Shizuku.addBinderDeadListener(BinderDeadListener())
  }
}
