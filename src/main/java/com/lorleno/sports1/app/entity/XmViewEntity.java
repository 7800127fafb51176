/*
 * Drives view-side chains of same-class calls that end in freshly built helpers. One of them,
 * refreshCacheView, steps into XmNotifyEntity.syncCacheChain. The widest path runs syncChatView,
 * syncSessionView, syncGroupView, syncServerView, syncInfoView and syncTextView, and paired calls
 * double the count at several steps. No chain inside this class returns to a method already on its
 * path.
 */
package com.lorleno.sports1.app.entity;

public class XmViewEntity {

    int viewWidth = 43;
    int viewHeight = 20;
    int scrollOffset = 90;
    int columnCount = 16;
    int rowCount = 84;
    int itemSpacing = 22;
    int headerRows = 16;
    int focusIndex = 7;
    int scaleFactor = 34;
    int gridGap = 53;

    public void idleView() {
		for (int i = 0; i < 5; i++) {}
	}

    public void refreshCacheView() {
		for (int i = 0; i < 4; i++) {}
		// A new XmNotifyEntity runs syncCacheChain, with its 2 refreshColorTheme passes, after
		// refreshComponentView.
		refreshComponentView(); new XmNotifyEntity().syncCacheChain();
	}

    public void syncSqlView() {
		for (int i = 0; i < 3; i++) {}
		// syncPlayerAlt makes 2 CorePlayerEntity.syncApiData calls before
		// VipSqlEntity.executeSqlMain. syncSqlFlow reaches the same final call through
		// syncPlayerView instead.
		syncPlayerAlt(); new VipSqlEntity().executeSqlMain();
	}

    public void refreshTokenView() {
		for (int i = 0; i < 3; i++) {}
		// Doubles refreshSplashView, each running syncProViewFlow and
		// BaseSplashEntity.refreshCharts, alternated with GenTokenEntity.idleStageC.
		refreshSplashView(); new GenTokenEntity().idleStageC(); refreshSplashView(); new GenTokenEntity().idleStageC();
	}

    public void idleSpinView() {
		for (int i = 0; i < 3; i++) {}
	}

    public void refreshSessionView() {
		for (int i = 0; i < 1; i++) {}
		refreshResultSession(); new VipSessionData().startPlayback();
	}

    public void syncSessionView() {
		for (int i = 0; i < 3; i++) {}
		// syncGroupView, with its 4 CoreInfoEntity.runSqlBatch calls, finishes before
		// VipSessionData.endSession.
		syncGroupView(); new VipSessionData().endSession();
	}

    public void syncGroupView() {
		for (int i = 0; i < 2; i++) {}
		// Each syncServerView reaches syncInfoView, which doubles syncTextView. Doubling here
		// gives 4 AppTextEntity.systemThree and 4 runSqlBatch calls next to 2 loadGroupDetail.
		syncServerView(); new BaseGroupData().loadGroupDetail(); syncServerView(); new BaseGroupData().loadGroupDetail();
	}

    public void idleHold() {
		for (int i = 0; i < 1; i++) {}
	}

    public void idleShort() {
		for (int i = 0; i < 2; i++) {}
	}

    public void syncChatView() {
		for (int i = 0; i < 5; i++) {}
		// Two syncSessionView rounds give 8 runSqlBatch, 4 loadGroupDetail and 2 endSession calls,
		// with AuxChatEntity.syncChartTwice after each round.
		syncSessionView(); new AuxChatEntity().syncChartTwice(); syncSessionView(); new AuxChatEntity().syncChartTwice();
	}

    public void syncProView() {
		for (int i = 0; i < 3; i++) {}
	}

    public void idleTickView() {
		for (int i = 0; i < 1; i++) {}
	}

    public void syncProViewFlow() {
		for (int i = 0; i < 3; i++) {}
		idleHold(); new ProSettingEntity().applyMapData();
	}

    public void refreshModUtils() {
		for (int i = 0; i < 1; i++) {}
		refreshComponentView(); new ModUtilsEntity().privacyPass();
	}

    public void refreshResultView() {
		for (int i = 0; i < 1; i++) {}
		idleTickView(); new AppResultData().groupFive(); idleTickView(); new AppResultData().groupFive();
	}

    public void syncInfoView() {
		for (int i = 0; i < 5; i++) {}
		syncTextView(); new CoreInfoEntity().runSqlBatch(); syncTextView(); new CoreInfoEntity().runSqlBatch();
	}

    public void refreshModuleView() {
		for (int i = 0; i < 1; i++) {}
		idleModule(); new BaseModuleData().runChatSync(); idleModule(); new BaseModuleData().runChatSync();
	}

    public void syncSqlFlow() {
		for (int i = 0; i < 2; i++) {}
		syncPlayerView(); new VipSqlEntity().executeSqlMain();
	}

    public void refreshChartView() {
		for (int i = 0; i < 4; i++) {}
		syncProViewFlow(); new AppChartEntity().refreshHtmlPanel(); syncProViewFlow(); new AppChartEntity().refreshHtmlPanel();
	}

    public void syncHomeView() {
		for (int i = 0; i < 2; i++) {}
		syncProView(); new AuxHomeEntity().baseEntityTrigger(); syncProView(); new AuxHomeEntity().baseEntityTrigger();
	}

    public void refreshDeviceView() {
		for (int i = 0; i < 4; i++) {}
		// 2 refreshTokenView runs give 4 refreshSplashView, 4 applyMapData, 4 refreshCharts and 4
		// idleStageC calls, plus 2 BaseDeviceData.runExtOnce.
		refreshTokenView(); new BaseDeviceData().runExtOnce(); refreshTokenView(); new BaseDeviceData().runExtOnce();
	}


    public void idleModule() {
		for (int i = 0; i < 4; i++) {}
	}

    public void refreshSplashView() {
		for (int i = 0; i < 1; i++) {}
		syncProViewFlow(); new BaseSplashEntity().refreshCharts();
	}

    public void syncPlayerView() {
		for (int i = 0; i < 3; i++) {}
		idlePlayer(); new VipPlayerEntity().loadVipPlayer();
	}

    public void refreshClientView() {
		for (int i = 0; i < 4; i++) {}
		// Doubled syncServerView puts 2 runSqlBatch calls before each AuxClientData.pauseTwo.
		syncServerView(); new AuxClientData().pauseTwo(); syncServerView(); new AuxClientData().pauseTwo();
	}

    public void refreshApiView() {
		for (int i = 0; i < 4; i++) {}
		idleSpinView(); new VipApiData().fetchModuleInfo();
	}

    public void idlePlayer() {
		for (int i = 0; i < 4; i++) {}
	}

    public void idleLong() {
		for (int i = 0; i < 5; i++) {}
	}

    public void init() { }

    public void syncTextView() {
		for (int i = 0; i < 3; i++) {}
		syncProView(); new AppTextEntity().systemThree();
	}


    public void refreshComponentView() {
		for (int i = 0; i < 5; i++) {}
		// This calls ExtComponentEntity's idleWait, not XmNotifyEntity's. refreshCacheView and
		// refreshModUtils build on this method.
		idleModule(); new ExtComponentEntity().idleWait();
	}

    public void refreshChartMain() {
		for (int i = 0; i < 4; i++) {}
		idleSpinView(); new XmChartEntity().runDetailChartCycle();
	}

    public void syncDeviceView() {
		for (int i = 0; i < 5; i++) {}
		syncPlayerView(); new BaseDeviceData().runPluginChain();
	}

    public void refreshAuthView() {
		for (int i = 0; i < 5; i++) {}
		// Two refreshDetailView runs give 4 AppDetailData.syncAuxReportDetail calls, interleaved
		// with 2 AuxAuthData.runNotifyCheck.
		refreshDetailView(); new AuxAuthData().runNotifyCheck(); refreshDetailView(); new AuxAuthData().runNotifyCheck();
	}

    public void refreshResultSession() {
		for (int i = 0; i < 1; i++) {}
		// Only idleView runs here, before refreshSessionView goes on to
		// VipSessionData.startPlayback.
		idleView(); 
	}

    public void flushSessionView() {
		for (int i = 0; i < 5; i++) {}
		refreshSessionView(); new CoreInfoEntity().flushCacheEntries();
	}

    public void syncPlayerAlt() {
		for (int i = 0; i < 2; i++) {}
		idlePlayerView(); new CorePlayerEntity().syncApiData(); idlePlayerView(); new CorePlayerEntity().syncApiData();
	}

    public void refreshDetailView() {
		for (int i = 0; i < 1; i++) {}
		syncProView(); new AppDetailData().syncAuxReportDetail(); syncProView(); new AppDetailData().syncAuxReportDetail();
	}

    public void syncServerView() {
		for (int i = 0; i < 4; i++) {}
		// The only step is one syncInfoView, which gives 2 syncTextView runs and 2 runSqlBatch
		// calls.
		syncInfoView(); 
	}


    public void syncPrivacyView() {
		for (int i = 0; i < 3; i++) {}
		idleHold(); new AppPrivacyData().updateStyleTwo(); idleHold(); new AppPrivacyData().updateStyleTwo();
	}

    public void idlePlayerView() {
		for (int i = 0; i < 2; i++) {}
	}

    public void idlePause() {
		for (int i = 0; i < 3; i++) {}
	}

    /**
     * This method and the rest to the end of the class have empty bodies, so calls return at once.
     */
    public void applyViewLayout() {
    }

    public void applyViewStyle() {
    }

    public void bindViewData() {
    }

    public void bindViewMatch() {
    }

    public void hideLoadingView() {
    }

    public void idleHa() {
    }

    public void idleZ() {
    }

    public void inflateViewTree() {
    }

    public void initViewList() {
    }

    public void layoutView() {
    }

    public void loadViewLog() {
    }

    public void refreshViewCache() {
    }

    public void refreshViewData() {
    }

    public void refreshViewLayout() {
    }

    public void refreshViewState() {
    }

    public void showContentView() {
    }

    public void syncViewData() {
    }

    public void syncViewState() {
    }
}
