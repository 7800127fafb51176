/*
 * Loads channel configuration from a server endpoint, keeps the parsed ChannelInfo in memory and
 * copies selected fields into SpUtils and MmkvUtils preferences, so the getters can fall back to
 * them. loadChannelInfo answers from the memory copy when it qualifies and otherwise requests the
 * config. handleChannelResponse runs on the main scheduler: it stores the fields, posts the config
 * on LiveEventBus and later posts a home refresh. A separate pay-switch request also writes
 * SP_ShowRecharge.
 */
package app.common

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import app.core.prefs.JsonUtils2
import app.core.prefs.MmkvUtils
import app.core.prefs.SpUtils
import app.core.prefs.StringUtils
import app.network.ApiHelper
import app.network.ErrorInfo
import app.network.OnError
import chat.ChannelInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorleno.sports.common.manager.UserManager
import io.reactivex.functions.Consumer
import org.json.JSONObject
import rxhttp.RxHttp
import mainthread.MainScheduler

object AppConfigManager {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var channelConfig: ChannelInfo? = null
    /**
     * Set only by applyPaySwitch; null means no pay-switch response has been read in this process,
     * so isShowRecharge falls back to preferences.
     */
    private var showRechargeCache: Boolean? = null

    fun loadChannelInfo(callback: ChannelCallback?) {
        val cached = channelConfig
        // The memory copy is reused only when whatsapp is non-empty and supportWhatsAppSwitch
        // equals 1; with a cached switch of 0, for example, every call sends a new request.
        if (!StringUtils.isEmpty(cached?.whatsapp) && cached?.supportWhatsAppSwitch != null && cached.supportWhatsAppSwitch == 1) {
            callback?.onSuccess(channelConfig?.whatsapp, channelConfig?.supportWhatsAppSwitch)
            return
        }
        fetchChannelInfo(callback)
    }

    @SuppressLint("CheckResult")
    private fun fetchChannelInfo(callback: ChannelCallback?) {
        ApiHelper().getApi(RxHttp.postForm(ApiHelper.getBaseUrl() + "/live-product/anonymous/v1/get/channel/info"))
            .asString()
            .observeOn(MainScheduler.get())
            .subscribe(
                Consumer { body -> handleChannelResponse(callback, body) },
                OnError { info -> handleChannelError(callback, info) }
            )
    }

    private fun handleChannelResponse(callback: ChannelCallback?, body: String) {
        val root = JSONObject(body)
        try {
            channelConfig = JsonUtils2.fromJson(
                root.getJSONObject("data").toString(),
                ChannelInfo::class.java
            )
            // Each field is written only when present, so a missing field leaves its earlier
            // stored value in place.
            channelConfig?.qqService?.let { SpUtils.put("SP_QQ_SERVICE", it) }
            channelConfig?.emailService?.let { SpUtils.put("SP_EMAIL_SERVICE", it) }
            channelConfig?.waterMark?.let { MmkvUtils.putString("SP_Water_Mark", it) }
            channelConfig?.activeUserSwitch?.let { SpUtils.put("SP_Active_User_Switch", it) }
            channelConfig?.forceLoginSwitch?.let { SpUtils.put("sp_force_login_switch", it) }
            channelConfig?.showGiftExchangeSwitch?.let { SpUtils.put("sp_show_gift_exchange_switch", it) }
            channelConfig?.imDownloadUrl?.let { SpUtils.put("SP_IM_DOWNLOAD_URL", it) }
            channelConfig?.imDownloadLogo?.let { SpUtils.put("SP_IM_DOWNLOAD_LOGO", it) }
            channelConfig?.imDownloadLocation?.let { SpUtils.put("SP_IM_DOWNLOAD_LOCATION", it) }
            channelConfig?.imDownloadText?.let { SpUtils.put("SP_IM_DOWNLOAD_TEXT", it) }
            LiveEventBus.get<Any>("key_channel_info").post(channelConfig)
            SpUtils.put("SP_ShowRecharge", channelConfig?.showRecharge)
            callback?.onSuccess(channelConfig?.whatsapp, channelConfig?.supportWhatsAppSwitch)
        } catch (e: Exception) {
            callback?.onError(-1, e.message)
        }
        // This runs outside the try, so the home refresh is posted 2000 ms later whether parsing
        // succeeded or the callback got onError(-1).
        mainHandler.postDelayed({ postRefreshHome() }, 2000L)
    }

    private fun postRefreshHome() {
        LiveEventBus.get("KEY_REFRESH_HOME_ANCHOR", Boolean::class.java).post(true)
    }

    private fun handleChannelError(callback: ChannelCallback?, info: ErrorInfo) {
        callback?.onError(info.errorCode, info.errorMsg)
    }

    @SuppressLint("CheckResult")
    fun fetchPaySwitchInfo() {
        ApiHelper().getApi(RxHttp.postForm(ApiHelper.getBaseUrl() + ApiHelper.APP_GET_PAY_SWITH_INFO))
            .asString()
            .observeOn(MainScheduler.get())
            .subscribe(
                Consumer { info -> applyPaySwitch(info) },
                OnError { _ -> }
            )
    }

    private fun applyPaySwitch(info: String) {
        val root = JSONObject(info)
        try {
            // getBoolean throws when data is missing or not a boolean; the catch then skips both
            // the store and the wallet event.
            showRechargeCache = root.getBoolean("data")
            if (showRechargeCache != null) {
                SpUtils.put("SP_ShowRecharge", showRechargeCache!!)
            }
            LiveEventBus.get<String>("key_refresh_accountfragmnet_wallet_switchy").post("")
        } catch (e: Exception) {
        }
    }

    /**
     * Prefers this process's last pay-switch value; otherwise it reads the stored SP_ShowRecharge,
     * which both handlers write, and defaults to false.
     */
    fun isShowRecharge(): Boolean {
        return showRechargeCache ?: SpUtils.getBoolean("SP_ShowRecharge", false)
    }

    fun getWaterMark(): String {
        return channelConfig?.waterMark ?: MmkvUtils.getString("SP_Water_Mark")
    }

    /**
     * No callback is passed, so results reach callers only through preferences and LiveEventBus;
     * the pay switch is fetched only for logged-in users.
     */
    fun refreshChannelInfo() {
        fetchChannelInfo(null)
        if (UserManager.isLoggedIn()) fetchPaySwitchInfo()
    }
}
