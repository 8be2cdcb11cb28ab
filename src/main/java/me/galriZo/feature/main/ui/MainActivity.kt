/*
 * Hosts the app's main pages in a swipe-disabled pager driven by the bottom navigation. On create
 * it installs a splash or content holder, then starts an update check and a one-second delayed
 * main-thread task. It observes backup work, shows one storage or permission prompt chosen by the
 * Android version, and links death handlers to services cached before it existed. isModuleLive
 * asks the current live service over its raw binder for a string list. The companion registers a
 * persistent folder picker and animates page changes by fake-dragging the pager.
 */
package me.galriZo.feature.main.ui

import android.Manifest
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Parcel
import android.os.RemoteException
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import app.ui.MainThreadWork
import app.config.file.StorageGrants
import com.google.android.material.behavior.HideViewOnScrollBehavior
import app.action.MenuProviderFragment
import androidx.annotation.Keep
import app.backup.MainPagerAdapter
import app.backup.MenuActionHandler
import app.backup.ObserverAdapter
import app.backup.StorageSetupTask
import compat.ContentHolder
import app.config.io.AppSettings
import app.dispatch.PopupRefreshListener
import app.dispatch.VersionCheck
import app.live.LiveServiceHolder
import app.permission.PermissionRequester
import app.live.LiveServiceListener
import app.pager.drag.DispatchingAnimatorListener
import app.registry.CacheManager
import app.registry.DeathHandler
import app.registry.RegistryBinder
import app.remote.RemoteCallException
import app.splash.SplashScreenHolder
import app.template.EditorViewModel
import app.ui.util.DialogUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.galriZo.core.base.BaseActivity
import me.galriZo.databinding.ActivityMainBinding
import me.galriZo.feature.settings.ui.A33PermissionActivity
import me.galrizo.normal.R

class MainActivity : BaseActivity() {

    /**
     * The Lazy itself is exposed as a field, and appSettings delegates to it, so both share one
     * AppSettings that is built on first access.
     */
    @JvmField val settings = lazy { AppSettings(this) }
    private val appSettings by settings
    /**
     * The StorageSetupTask instance is the lazy initializer, so its value is produced once.
     * dataFolderPicker casts that value to a Uri launcher on each read.
     */
    val storageTask by lazy(StorageSetupTask(this, 3))
    @Suppress("UNCHECKED_CAST")
    val dataFolderPicker: ActivityResultLauncher<Uri?> get() = storageTask as ActivityResultLauncher<Uri?>

    private val editorViewModel by viewModels<EditorViewModel>()
    var menuFragment: MenuProviderFragment? = null
    private lateinit var binding: ActivityMainBinding

    @Keep
    fun isModuleLive(): Boolean {
        val service = LiveServiceHolder.current
        if (service != null) {
            // Asks the bound service for its scope list over the raw binder
            val list: List<String>? = try {
                val binder = service.handle as RegistryBinder
                // Both parcels come from the pool and are recycled in finally even when transact
                // or readException throws.
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    // The interface token goes first so the receiving side can check which
                    // interface is targeted. readException then rethrows any exception the remote
                    // side wrote.
                    data.writeInterfaceToken("io.github.libxposed.service.IXposedService")
                    binder.binder.transact(11, data, reply, 0)
                    reply.readException()
                    reply.createStringArrayList()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            } catch (e: RemoteException) {
                // A RemoteException reaches callers wrapped as RemoteCallException.
                throw RemoteCallException(e)
            }
            if (list.orEmpty().isNotEmpty()) {
                return true
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // API 31 and above uses SplashScreenHolder and lower versions use ContentHolder. Either
        // one is installed before super.onCreate and setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreenHolder(this)
        } else {
            ContentHolder(17, this)
        }.install()
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        binding.viewPager.apply {
            adapter = MainPagerAdapter(supportFragmentManager, lifecycle, 0)
            // Swiping is off, so pages change only from code such as the navigation listener or
            // animatePager.
            isUserInputEnabled = false
            // Up to three pages on each side of the current one stay alive.
            offscreenPageLimit = 3
        }

        binding.bottomNavigationView.setOnItemSelectedListener(PopupRefreshListener(21, binding))
        // 避免 NavigationBar 隐藏
        ((binding.bottomNavigationView.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior as? HideViewOnScrollBehavior<*>)?.let {
            it.disableOnTouchExploration(true)
            it.setViewEdge(HideViewOnScrollBehavior.EDGE_BOTTOM)
        }

        // The task is posted to the main looper and runs on the main thread one second after
        // create.
        Handler(Looper.getMainLooper()).postDelayed(MainThreadWork(26, this), 1000)

        if (!"2.0.0".contains("beta", false)) {
            lifecycleScope.launch(Dispatchers.IO) {
                VersionCheck.check(this@MainActivity)
            }
        }

        // Both observers use this activity as owner, so they stop when it is destroyed. Handler
        // index 1 serves local backups and index 2 serves cloud backups.
        editorViewModel.localBackupWork.observe(
            this, ObserverAdapter(MenuActionHandler(this, 1), 0)
        )
        editorViewModel.cloudBackupWork.observe(
            this, ObserverAdapter(MenuActionHandler(this, 2), 0)
        )

        // 检测 Android 版本，提醒 Android 13 用户
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The tip shows only while this setting is true, and the neutral choice goes to
            // handler index 0.
            if (appSettings.showAndroid13Tip)
                DialogUtils.buildDialog(
                    this,
                    getString(R.string.common_tip),
                    getString(R.string.main_android_13_tip),
                    getString(R.string.dialog_cancel),
                    positiveText = getString(R.string.permission_grant),
                    onPositiveClick = { startActivity(Intent(this, A33PermissionActivity::class.java)) },
                    neutralText = getString(R.string.read_introduction_not_remind),
                    onNeutralClick = MenuActionHandler(this, 0)
                ).show()
        } else if (Build.VERSION.SDK_INT in 30..32) {
            // On SDK 30 through 32 the storage dialog appears only when no tree grant exists for
            // this URI.
            val uri =
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"
            if (!StorageGrants.hasTreeGrant(uri))
                DialogUtils.showStorageSetupDialog(this, StorageSetupTask(this, 0))
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // On SDK 29 and below the dialog appears only when write permission is not granted.
            if (PermissionRequester.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                DialogUtils.showStorageSetupDialog(this, StorageSetupTask(this, 1))
            }
        }

        val listener = LiveServiceListener(27)
        val caches = CacheManager.caches
        // The listener is set and the cache drained under the same lock, so no other thread sees a
        // half-drained cache.
        synchronized(caches) {
            CacheManager.listener = listener
            // 这里是检测之前缓存的东西
            if (caches.isNotEmpty()) {
                // Each cached service gets a DeathHandler link and becomes current, so the last
                // service that links without throwing ends up current. A service that throws is
                // removed and skipped.
                val iterator = caches.iterator()
                while (iterator.hasNext()) {
                    try {
                        val service = iterator.next()
                        (service.handle as RegistryBinder).binder.linkToDeath(DeathHandler(0), 0)
                        CacheManager.listener!!
                        LiveServiceHolder.current = service
                    } catch (e: Throwable) {
                        iterator.remove()
                    }
                }
                // The cache is emptied even when some entries linked successfully.
                CacheManager.caches.clear()
            }
        }
    }

    companion object {

        const val INITIAL_TAB = 0
        const val REQUEST_CODE = 1
        @JvmField var flag = 0

        /** The folder picker; a picked folder keeps its read and write grant across restarts. */
        @JvmStatic
        fun createFileAccess(activity: MainActivity): ActivityResultLauncher<Uri?> =
            activity.activityResultRegistry.register("file_access", ActivityResultContracts.OpenDocumentTree()) { uri ->
                if (uri != null) {
                    activity.contentResolver.takePersistableUriPermission(
                        uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                }
            }

        @JvmStatic
        fun animatePager(binding: ActivityMainBinding, target: Int) {
            with(binding.viewPager) {
                // The animation is skipped while a fake drag is already running, so two drags
                // never overlap.
                if (!isFakeDragging) {

                    val interpolator = AccelerateDecelerateInterpolator()
                    // The value runs from 0 to the pixel distance to the target page; for example,
                    // width 1080 going from page 0 to 2 gives 0 to 2160. Each frame drags by the
                    // change since the previous frame, negated, for a total drag of -2160.
                    ValueAnimator.ofInt(0, width * (target - currentItem)).apply {
                        val previousValue = Ref.IntRef()
                        addUpdateListener {
                            val currentValue = it.animatedValue as Int
                            val currentPxToDrag = (currentValue - previousValue.element).toFloat()
                            fakeDragBy(-currentPxToDrag)
                            previousValue.element = currentValue
                        }
                        addListener(DispatchingAnimatorListener(0, this@with))
                        this.interpolator = interpolator
                        // The drag lasts 300 ms and eases in and out through the interpolator set
                        // above.
                        duration = 300L
                        start()
                    }
                }
            }
        }
    }
}
