package me.galriZo.feature.extension.ui

import android.os.Build
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.data.ExtensionConfig
import me.galriZo.core.base.BaseActivity
import me.galriZo.databinding.ActivityExtensionBinding
import me.galrizo.normal.R
import navigation.NavContext

/**
 * The extension manager of one app: the intent's "EXTENSION_CONFIG" is the config edited, and the
 * pages of R.xml.nav_extension (ManagerVBFragment first) edit it.
 */
class ExtensionActivity : BaseActivity() {

    lateinit var extensionConfig: ExtensionConfig

    lateinit var navContext: NavContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extensionConfig = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("EXTENSION_CONFIG", ExtensionConfig::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("EXTENSION_CONFIG")!!
        }
        val binding = ActivityExtensionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = extensionConfig.appName
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.setGraph(R.xml.nav_extension)
        navContext = NavContext(host.navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
