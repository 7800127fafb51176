/*
 * Lists the available app skins and applies the one the user taps. initData shows a loading state
 * and asks SkinManagerVm for the list. bindListeners observes the view model's LiveData, hides the
 * loading state and either fills the adapter or shows the error message. Pull-to-refresh reloads
 * the same list. Tapping an entry moves the selected flag to it and hands it to SkinManager
 * through applySkin.
 */
package com.lorleno.sports.user.ui.account.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView
import com.lorleno.sports.common.base.SystemBarActivity
import com.lorleno.sports.common.widget.CommonTitleBar
import com.lorleno.sports.user.ui.account.activity.vm.SkinManagerVm
import com.lorleno.sports.user.ui.account.adapter.SkinListAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.res.IdRes2
import app.res.LayoutRes2
import app.skin.SkinInfo
import app.skin.SkinManager

class ForgotPasswordActivity : SystemBarActivity() {

    companion object {fun start(context: Context) { context.startActivity(Intent(context, ForgotPasswordActivity::class.java)) } }

    private var titleBar: CommonTitleBar? = null
    @get:JvmName("skinListAdapter")
    private val adapter: SkinListAdapter by lazy { SkinListAdapter() }

    /**
     * Created on first access, so the view model exists by the time initData calls loadSkins.
     */
    private val viewModel: SkinManagerVm by lazy {
        obtainViewModel(SkinManagerVm::class.java)
    }
    override fun getLayoutId(): Int = LayoutRes2.rsa

    fun getAdapter(): SkinListAdapter = adapter

    override fun getTitleBar(): CommonTitleBar = titleBar!!

    override fun getPlaceholderView(): PlaceholderView =
        findViewById(IdRes2.mf)

    override fun initData() {
        showLoading()
        viewModel.loadSkins()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        titleBar = findView<CommonTitleBar>(IdRes2.mw)
        titleBar?.setListener { _, action, _ -> if (action == 2) finish() }
        findViewById<SmartRefreshLayout>(IdRes2.rqa).setOnRefreshListener { viewModel.loadSkins() }
        findViewById<RecyclerView>(IdRes2.bfj).apply {
            layoutManager = LinearLayoutManager(this@ForgotPasswordActivity)
            adapter = this@ForgotPasswordActivity.adapter
        }
        adapter.setOnItemClickListener { adapterView, _, position ->
            val info = adapterView.data[position] as? SkinInfo
            // Tapping the skin that is already selected does nothing, so no skin is applied again.
            if (info?.isDefault == true) return@setOnItemClickListener
            // Only the clicked skin stays marked
            adapterView.data.forEach { (it as? SkinInfo)?.isDefault = false }
            info?.isDefault = true
            if (info != null) applySkin(info)
            // A full refresh is needed because two rows change. For example, with the built-in
            // skin selected, tapping skin B clears the built-in row's flag and sets B's, so both
            // rows must be redrawn.
            adapterView.notifyDataSetChanged()
        }
    }

    override fun bindListeners() {
        viewModel.getSkinsLiveData().observe(this) { res ->
            findViewById<SmartRefreshLayout>(IdRes2.rqa).finishLoadMore()
            hideLoading()
            if (res?.isSuccess() == true) adapter.setNewData(res.getData())
            else showMessage(res!!.getMessage())
        }
    }

    /**
     * The built-in entry is flagged local, so choosing it turns skinning off. Any other entry is
     * saved through SkinManager.
     */
    private fun applySkin(info: SkinInfo) {
        if (info.isLocal) SkinManager.getInstance().disableSkin()
        else SkinManager.getInstance().saveSkin(info)
    }

}
