/*
 * Screen that shows apps in a tabbed ViewPager2 under a pull-to-refresh layout, with a search box
 * and a sort dialog. onCreate builds the pager and tabs, observes viewModel.userApps, then loads
 * sortMode and reverseSort from the app settings and passes them to viewModel.applySort. The sort
 * dialog starts from those two fields, and its radio group, checkbox and buttons report through
 * listeners that each receive this activity.
 */
package me.galriZo.feature.applist.ui

import app.backup.MainPagerAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import app.applist.AppListCallback
import app.applist.AppListSortTask
import app.list.TabSyncHelper
import app.applist.SortModeListener
import com.google.android.material.tabs.TabLayoutMediator
import compat.ContentHolder
import app.ui.util.DialogUtils
import app.dispatch.CheckedChangeDispatcher
import app.dispatch.ClickHandler
import me.galriZo.core.base.BaseActivity
import me.galriZo.databinding.ActivityAppListBinding
import me.galrizo.normal.R
import app.config.ui.ObserverFunction
import app.packages.AppListViewModel
import app.config.settings.ServiceLocator

class AppListActivity : BaseActivity() {
  /**
   * Read from the launching intent's "isFromAssist" extra in onCreate; false when the extra is
   * absent.
   */
  var isFromAssist = false
  val viewModel by viewModels<AppListViewModel>()
  val appSettings by lazy { ServiceLocator.getAppSettings() }
  lateinit var binding: ActivityAppListBinding
  @JvmField var sortMode = 0
  var reverseSort = false // 是否反向排序
  var lastClickTime = 0L

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityAppListBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // 设置Toolbar
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    isFromAssist = intent.getBooleanExtra("isFromAssist", false)
    // Inside run, this is the refresh layout, so the activity has to be named as
    // this@AppListActivity for the tabs and the refresh listener below.
    binding.swipeRefreshLayout.run {
      isRefreshing = true
      // 初始化ViewPager2和TabLayoutMediator
      binding.viewPager.apply {
        adapter = MainPagerAdapter(supportFragmentManager, lifecycle, 1)
        offscreenPageLimit = 1 // 设置预加载页面数量
      }
      // AppListSortTask is built twice with different arguments: this one is the tabs'
      // configuration strategy and TabSyncHelper's owner, the one at the end of the block is the
      // refresh listener.
      val tabs = AppListSortTask(binding, this@AppListActivity)
      // The mediator keeps tabs and pages in step; TabSyncHelper adds the tabs with their titles.
      TabLayoutMediator(binding.tabLayout, binding.viewPager, false, tabs).attach()
      // The mediator was attached with autoRefresh false, so it does not repopulate tabs when the
      // adapter's data changes.
      TabSyncHelper().apply { view = binding.tabLayout; data = binding.viewPager.adapter; extra = binding.viewPager; owner = tabs }
        .refreshTabs()
      setOnRefreshListener(AppListSortTask(this@AppListActivity))
    }
    binding.toolbar.setOnClickListener(ClickHandler(13, this))
    viewModel.userApps.observe(this, ObserverFunction(AppListCallback(this, 0), 10))

    // Sort state is restored from settings on every onCreate, including after recreation, and
    // handed to the view model once.
    sortMode = appSettings.sortMode
    reverseSort = appSettings.reverseSort
    viewModel.applySort(sortMode, reverseSort)
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_app_list, menu)
    // 设置搜索框提示文本
    (menu.findItem(R.id.app_bar_search).actionView as SearchView).apply {
      queryHint = getString(R.string.search_hint)
      setOnQueryTextListener(ContentHolder(18, this@AppListActivity))
    }
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> finish()
      R.id.app_list_sort_settings -> {
        // 排序对话框
        val view = layoutInflater.inflate(R.layout.app_list_sort_settings, null)
        // 初始化排序设置 UI 组件
        view.findViewById<RadioGroup>(R.id.radio_settings).run {
          // 注册 RadioGroup 选择监听器
          setOnCheckedChangeListener(SortModeListener(this@AppListActivity))

          // 按 sortMode 选中对应的单选按钮
          when (sortMode) {
            // Selection maps 0 to app name, 1 to package name, 2 to installed time and any other
            // value to target API, so sortMode 7 checks target_api. The listener is set first, so
            // this initial check is also reported to SortModeListener.
            0 -> findViewById<RadioButton>(R.id.app_name)
            1 -> findViewById<RadioButton>(R.id.package_name)
            2 -> findViewById<RadioButton>(R.id.installed_time)
            else -> findViewById<RadioButton>(R.id.target_api)
          }.isChecked = true
        }

        // 初始化 reverseSort 复选框
        view.findViewById<CheckBox>(R.id.reverse_sort).run {
          setOnCheckedChangeListener(CheckedChangeDispatcher(2, this@AppListActivity))
          // Set after the listener, so a true value flips the box and notifies
          // CheckedChangeDispatcher, while false leaves it unchanged and silent.
          isChecked = reverseSort
        }

        val dialog = DialogUtils.showDialog(
          this,
          getString(R.string.app_list_sort_dialog_title),
          positiveText = getString(R.string.app_list_sort_dialog_confirm),
          positiveListener = AppListCallback(this, 1),
          negativeText = getString(R.string.app_list_sort_dialog_cancel),
          negativeListener = AppListCallback(this, 2),
          view = view,
        )
        dialog.show()
      }
    }
    // Every item, handled or not, returns true, so none falls through to the superclass handler.
    return true
  }

  companion object {
    const val DEFAULT_SORT_MODE = 0 // 默认排序方式：按应用名称
  }
}
