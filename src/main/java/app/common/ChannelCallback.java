package app.common;

/**
 * The answer of AppConfigManager.loadChannelInfo: the channel's WhatsApp link and its switch, or
 * the error.
 */
public interface ChannelCallback {
    void onSuccess(String whatsapp, Integer supportWhatsAppSwitch);

    void onError(Integer code, String msg);
}
