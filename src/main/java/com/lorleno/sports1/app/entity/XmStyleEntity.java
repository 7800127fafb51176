/*
 * Runs style-side chains of same-class calls that end in freshly built helpers. The core is
 * syncServerData, which doubles syncSettingStyle and CoreServerData.idleMinor. syncCacheServer,
 * syncAuxData, syncHtmlData, syncServerInfo and syncMainInfo all pass through it.
 * refreshNotifyLoop and syncVipSession reach into XmNotifyEntity through new instances, so no
 * state is shared with it.
 */
package com.lorleno.sports1.app.entity;

public class XmStyleEntity {

    int fontSize = 59;
    int fontWeight = 41;
    int colorRed = 93;
    int colorGreen = 93;
    int colorBlue = 93;
    int borderStyle = 1;
    int glowRadius = 82;
    int shadowAlpha = 66;
    int strokeWidth = 67;
    int lineHeight = 23;
    int letterSpacing = 57;
    int iconSize = 15;
    int dividerHeight = 4;
    int tintAlpha = 69;
    int padLeft = 32;
    int padRight = 32;
    int marginTop = 39;
    int marginBottom = 55;
    int zIndex = 13;

    public void idleLoop() {
		for (int i = 0; i < 4; i++) {}
	}

    public void syncServerData() {
		for (int i = 0; i < 2; i++) {}
		syncSettingStyle(); new CoreServerData().idleMinor(); syncSettingStyle(); new CoreServerData().idleMinor();
	}

    public void syncMainInfo() {
		for (int i = 0; i < 4; i++) {}
		syncCacheServer(); new GenMainData().relayAuthLua();
	}

    public void syncComponent() {
		for (int i = 0; i < 2; i++) {}
		// Doubles syncServerData, which gives 4 syncSettingStyle runs per call.
		syncServerData(); new XmComponentEntity().warmUpAdapter(); syncServerData(); new XmComponentEntity().warmUpAdapter();
	}

    public void syncExtDevice() {
		for (int i = 0; i < 3; i++) {}
		// syncHtmlStyle only counts, so ExtDeviceData.reportSync is the only outside call.
		syncHtmlStyle(); new ExtDeviceData().reportSync();
	}

    public void syncBaseEntity() {
		for (int i = 0; i < 3; i++) {}
		syncComponent(); new BaseBaseEntity().triggerTwice();
	}

    public void syncVipPluginStyle() {
		for (int i = 0; i < 4; i++) {}
		syncSettingStyle(); new VipPluginEntity().spinIdleTwo(); syncSettingStyle(); new VipPluginEntity().spinIdleTwo();
	}

    /**
     * Doubles refreshNotifyLoop, which gives 64 XmNotifyEntity refreshColorTheme passes per call.
     */
    public void syncVipSession() {
		for (int i = 0; i < 2; i++) {}
		refreshNotifyLoop(); new VipSessionData().drainDeviceQueue(); refreshNotifyLoop(); new VipSessionData().drainDeviceQueue();
	}


    public void refreshNotifyLoop() {
		for (int i = 0; i < 5; i++) {}
		// Two separate XmNotifyEntity instances each run refreshToken, at 16 refreshColorTheme
		// passes apiece, so one call makes 32.
		new XmNotifyEntity().refreshToken(); new XmNotifyEntity().refreshToken();
	}

    public void syncHtmlData() {
		for (int i = 0; i < 3; i++) {}
		syncCacheServer(); new VipHtmlData().fetchVipHtml();
	}

    public void idleTickStyle() {
		for (int i = 0; i < 1; i++) {}
	}

    public void idleWaitStyle() {
		for (int i = 0; i < 4; i++) {}
	}

    public void init() { }

    public void syncDeviceBase() {
		for (int i = 0; i < 3; i++) {}
		syncAuxData(); new BaseDeviceData().runExtOnce();
	}

    public void syncCacheServer() {
		for (int i = 0; i < 3; i++) {}
		syncServerData(); new XmCacheEntity().runChatCycle();
	}

    public void syncAuxData() {
		for (int i = 0; i < 5; i++) {}
		// Two syncCacheServer rounds give 2 syncServerData runs and 4
		// VipSettingData.initBaseEntity calls.
		syncCacheServer(); new AuxClientData().runPlayerSync(); syncCacheServer(); new AuxClientData().runPlayerSync();
	}


    public void syncHtmlStyle() {
		for (int i = 0; i < 4; i++) {}
	}

    public void syncServerInfo() {
		for (int i = 0; i < 1; i++) {}
		syncHtmlData(); new CoreServerData().loadDetailData();
	}


    public void syncSettingStyle() {
		for (int i = 0; i < 3; i++) {}
		idleTickStyle(); new VipSettingData().initBaseEntity();
	}

    public void syncGroupBase() {
		for (int i = 0; i < 5; i++) {}
		idleTickStyle(); new BaseGroupData().loadGroupRecord();
	}

    /**
     * This method and the rest to the end of the class have empty bodies, so calls return at once.
     */
    public void applyStyle() {
    }

    public void applyStyleCycle() {
    }

    public void loadStyleState() {
    }

    public void loadStyleTokens() {
    }

    public void refreshStyle() {
    }

    public void refreshStyleCache() {
    }
}
