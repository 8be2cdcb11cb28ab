package me.galriZo.feature.config.ui

import me.galriZo.core.base.BaseActivity

/**
 * The config editor (job C11), started with extra "bundle" holding the Parcelable "appConfig" to
 * edit, or with none for a new config. Only the class the home page starts is here yet.
 */
class ConfigActivity : BaseActivity()
