package me.galriZo.feature.extension.ui

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.install.InstallViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.BindingFragment
import app.config.io.PackageUtils
import app.dispatch.ClickHandler
import app.extension.config.GuiseSignAdapter
import app.extension.config.MenuClickListener
import app.ui.util.DialogUtils
import app.viewmodel.HostViewModel
import me.galriZo.databinding.FragmentGuiseSignBinding
import me.galrizo.normal.R
import model.CheckableItem
import navigation.NavContext
import java.io.File

/**
 * The guise-sign sub-page: the signatures the target app is shown instead of its own, each taken
 * from an installed app (add button) or from an APK file (long press on it).
 */
class GuiseSignVBFragment : BindingFragment<FragmentGuiseSignBinding>() {

    private val viewModel by activityViewModels<HostViewModel>()
    val navContext by lazy { NavContext(findNavController(), R.id.action_global_hostListFragment) }
    val items = ArrayList<CheckableItem>()
    private val adapter by lazy { GuiseSignAdapter(items) { showTip() } }

    /** The app list; its result names the picked app in "packageName". */
    val navigator = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val packageName = result.data?.getStringExtra("packageName") ?: return@registerForActivityResult
        @Suppress("DEPRECATION")
        addSignature(PackageUtils.packageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES))
    }

    /** The extension an APK pick is for (ActionClickListener 11). */
    @JvmField
    val installViewModel = viewModels<InstallViewModel>()

    @JvmField
    val apkPicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri ?: return@registerForActivityResult
        val apk = File(requireContext().cacheDir, "guise_sign.apk")
        requireContext().contentResolver.openInputStream(uri)?.use { input -> apk.outputStream().use { input.copyTo(it) } }
        @Suppress("DEPRECATION")
        val info = PackageUtils.packageManager().getPackageArchiveInfo(apk.path, PackageManager.GET_SIGNATURES)
        apk.delete()
        addSignature(info)
    }

    override fun setupView() {
        requireActivity().addMenuProvider(MenuClickListener(4, this), viewLifecycleOwner, Lifecycle.State.RESUMED)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (items == viewModel.managerState.value!!.signConfig.guiseSign.items) {
                    findNavController().popBackStack()
                } else {
                    DialogUtils.confirmExit(requireContext(), { saveChanges(this@GuiseSignVBFragment, true) },
                        { findNavController().popBackStack() }, {})
                }
            }
        })
        if (items.isEmpty()) {
            viewModel.managerState.value!!.signConfig.guiseSign.items.mapTo(items) { it.copy() }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.progressBar.visibility = View.GONE
        binding.add.setOnClickListener(ClickHandler(9, this))
        binding.add.setOnLongClickListener {
            apkPicker.launch(arrayOf("application/vnd.android.package-archive"))
            true
        }
        showTip()
    }

    /** Adds the package's first signature; one already listed is not added again. */
    fun addSignature(info: PackageInfo?) {
        @Suppress("DEPRECATION")
        val signature = info?.signatures?.firstOrNull()?.toCharsString() ?: return
        if (items.any { it.signature == signature }) return
        val name = info.applicationInfo?.loadLabel(PackageUtils.packageManager())?.toString() ?: info.packageName
        items.add(CheckableItem(name, info.packageName, signature, true))
        adapter.notifyItemInserted(items.size - 1)
        showTip()
    }

    private fun showTip() {
        binding.tip.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        /** Keeps the listed signatures in the manager's state; with goBack true it then goes back. */
        @JvmStatic
        fun saveChanges(fragment: GuiseSignVBFragment, goBack: Boolean) {
            val viewModel = fragment.viewModel
            val state = viewModel.managerState.value!!
            val sign = state.signConfig
            viewModel.mutableManagerState.value = state.copy(
                signConfig = sign.copy(guiseSign = sign.guiseSign.copy(items = fragment.items.map { it.copy() }))
            )
            if (goBack) fragment.navContext.save()
        }
    }
}
