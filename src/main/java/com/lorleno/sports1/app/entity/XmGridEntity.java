/*
 * Groups calls that fan out into other classes: each method runs a counting loop with an empty
 * body, then calls other methods of this class and of other classes, sometimes twice. The effect
 * of a method is therefore the calls it makes. Several methods end in renderHtml, which calls
 * CoreHtmlEntity.prepareSessionCache twice on separate instances.
 */
package com.lorleno.sports1.app.entity;

public class XmGridEntity {
	int delayA = 23;
	int delayB = 65;
	int delayC = 46;
	int delayD = 85;
	int delayE = 1;
	int delayF = 26;
	int delayG = 40;
	int delayH = 74;
	int delayI = 53;
	int delayJ = 11;
	int delayK = 76;
	int delayL = 47;
	public void init(){
	}
	public void refreshCache() {
		for (int i = 0; i < 3; i++) {
		}
		showView();
		XmCacheEntity xmCacheEntity = new XmCacheEntity();
	}
	public void spinWait() {
		for (int i = 0; i < 5; i++) {
		}
	}
	public void refreshGroup() {
		for (int i = 0; i < 2; i++) {
		}
		playVip();
		BaseGroupData baseGroupData = new BaseGroupData();
		baseGroupData.refreshGroupData();
	}
	public void refreshView() {
		for (int i = 0; i < 5; i++) {
		}
		applyStyle();
		XmViewEntity xmViewEntity = new XmViewEntity();
		xmViewEntity.refreshDeviceView();
	}
	/**
	 * Runs renderHtml and VipPlayerEntity.syncPlayerData twice, each time on a new player
	 * instance.
	 */
	public void playVip() {
		for (int i = 0; i < 3; i++) {
		}
		renderHtml();
		VipPlayerEntity vipPlayerEntity = new VipPlayerEntity();
		vipPlayerEntity.syncPlayerData();
		renderHtml();
		new VipPlayerEntity().syncPlayerData();
	}
	/**
	 * The call chain goes applyStyle → refreshCache → showView → renderHtml. Because refreshCache
	 * runs twice, one applyStyle call leads to 4 prepareSessionCache calls through this class,
	 * plus whatever each refreshNotifyLoop does.
	 */
	public void applyStyle() {
		for (int i = 0; i < 4; i++) {
		}
		refreshCache();
		XmStyleEntity xmStyleEntity = new XmStyleEntity();
		xmStyleEntity.refreshNotifyLoop();
		refreshCache();
		new XmStyleEntity().refreshNotifyLoop();
	}
	public void renderHtml() {
		for (int i = 0; i < 3; i++) {
		}
		CoreHtmlEntity coreHtmlEntity = new CoreHtmlEntity();
		coreHtmlEntity.prepareSessionCache();
		new CoreHtmlEntity().prepareSessionCache();
	}
	/**
	 * Runs renderHtml first, so one call here leads to 2 prepareSessionCache calls before the
	 * privacy poll.
	 */
	public void checkPrivacy() {
		for (int i = 0; i < 3; i++) {
		}
		renderHtml();
		AppPrivacyData appPrivacyData = new AppPrivacyData();
		appPrivacyData.pollDeviceSelf();
	}
	public void showView() {
		for (int i = 0; i < 2; i++) {
		}
		renderHtml();
		XmViewEntity xmViewEntity = new XmViewEntity();
	}
	public void openBrowser() {
		for (int i = 0; i < 5; i++) {
		}
		renderHtml();
		GenBrowserData genBrowserData = new GenBrowserData();
		genBrowserData.syncBrowserCache();
		renderHtml();
		new GenBrowserData().syncBrowserCache();
	}

	public void fillGrid() {
	}

	public void layoutGrid() {
	}
}
