/*
 * Loads the skin list for the skin picker and publishes it as a Resource through LiveData. The
 * fetched JSON is parsed and placed after a built-in entry, and the saved skin is marked as
 * selected, with the built-in entry as the fallback. A failure publishes an error Resource
 * instead.
 */
package com.lorleno.sports.user.ui.account.activity.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.lorleno.sports.baselib.utils.ResourceUtils
import com.lorleno.sports.common.base.BaseViewModel
import callback.HttpCallback
import resource.Resource
import app.core.prefs.JsonUtils2
import app.res.StringRes
import app.skin.SkinInfo
import app.skin.SkinManager

class SkinManagerVm(application: Application) : BaseViewModel(application) {

    private val skinsLiveData = MutableLiveData<Resource<List<SkinInfo>>>()

    fun loadSkins() {
        SkinManager.getInstance().getSkinList(object : HttpCallback<String?>(lifecycleOwner) {
            override fun onSuccess(result: String?) {
                val currentSkin = SkinManager.getInstance().getSavedSkinInfo()
                val list = ArrayList<SkinInfo>()
                // The built-in entry always sits at index 0, which both selection branches below
                // rely on.
                list.add(0, createDefaultSkin())
                if (null != result) list.addAll(JsonUtils2.parseList(result, SkinInfo::class.java))
                // With no saved skin, or a saved skin that is not open, the built-in entry is
                // selected.
                if (null == currentSkin || !currentSkin.isOpen) {
                    list[0].isDefault = true
                } else {
                    // An entry is marked only when its skinId matches the saved skin and the saved
                    // skin is both flagged default and open. For example, a saved open skin with
                    // id 5 marks the entry with id 5.
                    list.forEach { s ->
                        if (s.skinId == currentSkin.skinId
                            && currentSkin.isDefault
                            && currentSkin.isOpen) s.isDefault = true
                    }
                    // Fall back to the built-in skin when the saved one is not in the list
                    var has = list.find { it.isDefault } != null
                    if (!has) list[0].isDefault = true
                }
                val res = Resource<List<SkinInfo>>()
                res.setData(list)
                // postValue delivers the result to observers on the main thread, whichever thread
                // the callback runs on.
                skinsLiveData.postValue(res)
            }

            override fun onFailed(code: Int, errMsg: String) {
                val res = Resource<List<SkinInfo>>()
                // An empty error message is replaced with a string resource, so the screen still
                // has text to show.
                res.setError(code, if (TextUtils.isEmpty(errMsg)) ResourceUtils.getString(StringRes.rzm) else errMsg)
                skinsLiveData.postValue(res)
            }
        })
    }

    fun getSkinsLiveData(): MutableLiveData<Resource<List<SkinInfo>>> = skinsLiveData

    private fun createDefaultSkin(): SkinInfo = SkinInfo().apply {
        showName = "高贵-典雅蓝"
        skinName = "高贵-典雅蓝"
        isLocal = true
        skinId = 9999
    }
}
