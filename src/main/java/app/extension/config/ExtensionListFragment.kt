/*
 * Lists the enabled extension configs from the repository's LiveData and adds new ones through a
 * floating add button. A folder picked with the tree picker goes to ExtensionTask.startTask. A
 * long press imports one document through Services.showConflictDialog. Tapping a row passes that
 * config to ExtensionTask.nextTime. The observer that fills the list also rebuilds templates,
 * which the menu checks before opening ExtensionModelFragment and which createTemplate extends.
 * While addVisible is true, a tap on the add button opens the picker; otherwise the tap only
 * slides the button back into view.
 */
package app.extension.config

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.action.ViewFragment
import app.config.io.ToastUtil
import app.data.ExtensionConfig
import app.ui.util.DialogUtils
import app.extension.ExtensionListView
import app.extension.adapter.ExtensionListAdapter
import app.intent.OpenDocumentTreeContract
import app.template.EditorViewModel
import app.widget.OutlinedTextField
import me.galriZo.feature.main.ui.MainActivity
import me.galrizo.normal.R

class ExtensionListFragment : ExtensionFragment() {

    private val editorViewModel by activityViewModels<EditorViewModel>()


    lateinit var mContext: FragmentActivity

    /**
     * 记录滚动后的各种状态
     */
    var addVisible = true
    /**
     * Stays -1 until a row is tapped; the item click listener then stores that row's adapter
     * position.
     */
    var selectedPosition = -1
    var scrollOffset = 0f


    /**
     * 延迟初始化 Adapter.
     *
     */
    private val adapter by lazy {
        ExtensionListAdapter()
    }

    /**
     * Lazy, so ExtensionTask is built on first use after the fragment exists, not while it is
     * being constructed.
     */
    private val lazyTask by lazy {
        ExtensionTask(this)
    }

    /**
     * 选择文件的任务
     *
     */
    private val selectTreeLauncher = registerForActivityResult(
        OpenDocumentTreeContract(1),
    ) {
        // A null URI means the picker was cancelled, so no task starts and addVisible keeps its
        // value.
        it ?: return@registerForActivityResult
        lazyTask.startTask(it)
        addVisible = true
    }

    /**
     * Must stay below selectTreeLauncher: Kotlin runs property initializers and init blocks in
     * source order, so folderLauncher receives a launcher that was already registered during
     * construction.
     */
    init {
        folderLauncher = selectTreeLauncher
    }

    private val serviceLazy by lazy {
        Services()
    }

    /**
     * 导入插件的回调
     */
    private val pickDocumentLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        uri ?: return@registerForActivityResult
        // mContext is set to requireActivity() in onCreate, so both activity arguments here are
        // the same instance.
        val value = serviceLazy
        value.showConflictDialog(uri, requireActivity(), mContext)
    }

    /**
     * 模板列表
     *
     */
    val templates = ArrayList<ExtensionConfig>()

    /**
     * Returns true for every item id, including ids not matched below, so the menu event goes no
     * further.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Casts the host activity, so this throws ClassCastException unless the fragment is
            // hosted by MainActivity.
            R.id.startFloat -> {
                (requireActivity() as MainActivity).initPrintFloat()
            }

            R.id.create_model -> {
                // 创建模板逻辑
                createTemplate()
            }

            R.id.show_model -> {
                // templates is filled only by the LiveData observer in setupViews, so it stays
                // empty until the first non-null list arrives.
                if (templates.isEmpty()) {
                    ToastUtil.show(requireActivity(), getString(R.string.extension_no_template_tip))
                    return true
                }
                ExtensionModelFragment().show(requireActivity().supportFragmentManager, "model")
            }

            R.id.about_model -> {
                DialogUtils.showMessage(
                    mContext,
                    getString(R.string.extension_title_about_template),
                    getString(R.string.extension_message_about_template)
                )
            }
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_assist_fragment, menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialogs below use mContext; reading it before onCreate throws
        // UninitializedPropertyAccessException.
        mContext = requireActivity()
    }

    /**
     * 创建组件本体
     */
    override fun createView(): View = ExtensionListView(requireContext())

    override fun setupViews() {
        val extensionListView = contentView!!
        extensionListView.progressBar.visibility = View.VISIBLE
        var serviceButtonInitialMarginBottom = 0
        val layoutParams = extensionListView.addConfig.layoutParams as ViewGroup.MarginLayoutParams
        // 按键盘高度抬起添加按钮
        ViewCompat.setOnApplyWindowInsetsListener(extensionListView) { _, insets ->
            if (serviceButtonInitialMarginBottom == 0) {
                serviceButtonInitialMarginBottom = layoutParams.bottomMargin
            }
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            layoutParams.bottomMargin = serviceButtonInitialMarginBottom + imeInsets.bottom
            // Reassigning layoutParams requests a new layout so the changed margin takes effect.
            contentView!!.addConfig.layoutParams = layoutParams
            // A showing keyboard brings the button back into view even if scrolling had hidden it.
            if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                showAddConfig()
            }
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        extensionListView.addConfig.setOnClickListener {
            when (addVisible) {
                true -> {
                    selectTreeLauncher.launch(null)
                }

                else -> {
                    showAddConfig()
                }
            }
        }

        extensionListView.addConfig.setOnLongClickListener {
            pickDocumentLauncher.launch(arrayOf("*/*"))
            true
        }
        extensionListView.recyclerView.adapter = adapter
        // A span count of 1 makes the grid a single column.
        extensionListView.recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        extensionListView.recyclerView.addOnScrollListener(HomeScrollListener(this@ExtensionListFragment))
        adapter.setItemClickListener {
            // it is the tapped adapter position, used as an index into the list last submitted by
            // the observer below.
            val extensionConfig = adapter.currentList[it]
            lazyTask.nextTime(extensionConfig)
            selectedPosition = it
        }

        extensionListView.recyclerView.animByVertical()
        // 数据库现有数据
        editorViewModel.repository.getExtensionConfigByLiveData().observe(viewLifecycleOwner) {
            // A null list empties the adapter and returns before the progress bar is hidden, so
            // the spinner stays visible.
            it ?: let {
                adapter.submitList(null)
                return@observe
            }
            // Only enabled configs are shown, but templates is taken from the whole list, so a
            // disabled template still counts.
            adapter.submitList(it.filter { it.enable })
            templates.clear()
            templates.addAll(it.filter { it.mode == ExtensionConfig.MODE_TEMPLATE })
            extensionListView.progressBar.visibility = View.GONE
        }
    }

    fun requestPermission(requestData: String) {
        // On API 33 and above, the confirm action opens the document picker with requestData as
        // the MIME filter. On every lower level, both branches show the same storage setup dialog,
        // which opens the folder picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val context = requireContext()
            DialogUtils.showPermissionDialog(
                context,
                context.getString(R.string.main_request_storage_permission_title),
                getString(R.string.android_13_no_permission),
                {
                    pickDocumentLauncher.launch(arrayOf(requestData))
                },
                context.getString(R.string.main_request_storage_permission_okText)
            )
        } else if (Build.VERSION.SDK_INT >= 30) {
            DialogUtils.showStorageSetupDialog(requireContext(),) {
                // 申请权限
                selectTreeLauncher.launch(null)
            }
        } else {
            DialogUtils.showStorageSetupDialog(requireContext(),) {
                selectTreeLauncher.launch(null)
            }
        }
    }

    /**
     * 展示导入按钮
     *
     */
    private fun showAddConfig() {
        val addConfig = contentView!!.addConfig
        // Slides the button back to its resting translation; a factor of 1.5 decelerates more
        // sharply than the default of 1.
        addConfig.animate().translationY(0f)
            .setInterpolator(DecelerateInterpolator(1.5f))
        // Set at once, not when the animation ends, so a tap during the slide already opens the
        // picker.
        addVisible = true
    }

    /**
     * 新建模板
     *
     */
    private fun createTemplate() {
        val config = ExtensionConfig(
            0,
            "",
            "模板配置",
            null,
            false
        )
        val outlinedTextField = OutlinedTextField(requireContext()).apply {
            textInputLayout.hint = context.getString(R.string.extension_template_edit_name_hint)
            // The counter only flags names longer than 15 characters; it does not stop the user
            // from typing more.
            textInputLayout.counterMaxLength = 15
            textInputLayout.isCounterEnabled = true
        }
        val title = getString(R.string.extension_title_create_template)
        val sureButton = getString(R.string.extension_go_create_template)
        val cancel = getString(R.string.dialog_cancel)
        val showDialog = DialogUtils.showDialog(
            mContext,
            title,
            null,
            sureButton,
            { dialog ->
                val text: String = outlinedTextField.editText.text?.trim()?.toString() ?: ""
                // A blank or whitespace-only name keeps the dialog open and shows an error. A
                // valid name is the template's appName.
                if (text.isEmpty()) {
                    outlinedTextField.textInputLayout.error = "请输入模板名称！"
                    return@showDialog false
                }
                // config is created once per dialog, so a retry after the empty-name error reuses
                // the same object.
                config.appName = text
                dialog.dismiss()
                // Hands the named config to ExtensionTask.openConfig after the dialog closes.
                lazyTask.openConfig(config, false)
            },
            cancel,
            null,
            null,
            null,
            outlinedTextField
        )
        showDialog.show()
    }
}
