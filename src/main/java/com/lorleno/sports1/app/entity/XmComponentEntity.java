/*
 * Holds no-argument methods, many of which call other methods of this class and then a method on a
 * newly created instance of another entity class, so one entry point sets off a tree of nested
 * calls. No method returns a value. Every collaborator is built with new at the point of the call,
 * so no object carries over from one call to the next. Many methods call the same helper pair
 * twice in a row, so call counts multiply with depth.
 */
package com.lorleno.sports1.app.entity;

public class XmComponentEntity {
	int timeoutMs = 25;
	int retryLimit = 95;
	int pageSize = 4;
	int batchSize = 53;
	int threadCount = 2;
	int cacheSize = 91;
	int queueDepth = 40;
	int windowSize = 44;
	int sampleCount = 1;
	int maxRows = 35;
	int maxColumns = 54;

	public void refreshChart() {
		 for (int i = 0; i< 3;i++){
		}
		warmUpChart();
		new XmChartEntity().runRecursiveChatCycle();
	}

	/**
	 * Each syncPlugins call runs syncGroup twice. One call here therefore reaches syncGroup,
	 * renderHtml and XmGroupData.sleepMedium four times each, and runPlayerDoubleFlow four times.
	 */
	public void runDoubleSync() {
		 for (int i = 0; i< 2;i++){
		}
		syncPlugins();
		new GenMainData().idlePassTwo();
		syncPlugins();
		new GenMainData().idlePassTwo();
	}

	public void syncPlugins() {
		 for (int i = 0; i< 4;i++){
		}
		syncGroup();
		new VipPluginEntity().runPlayerDoubleFlow();
		syncGroup();
		new VipPluginEntity().runPlayerDoubleFlow();
	}

	public void syncAdapters() {
		 for (int i = 0; i< 4;i++){
		}
		syncHome();
		new CoreAdapterEntity().refreshReportBk();
	}

	public void renderHtml() {
		 for (int i = 0; i< 4;i++){
		}
		warmUpHtml();
	}

	public void syncClient() {
		 for (int i = 0; i< 3;i++){
		}
		syncClientDeep();
		new AuxClientData().runChatSync();
	}

	public void warmUpHtml() {
		 for (int i = 0; i< 1;i++){
		}
	}

	public void warmUpChart() {
		 for (int i = 0; i< 2;i++){
		}
	}

	public void syncProSettings() {
		 for (int i = 0; i< 4;i++){
		}
		warmUpPro();
		warmUpPro();
	}

	public void syncClientHtml() {
		 for (int i = 0; i< 4;i++){
		}
		warmUpHtml();
		new CoreHtmlEntity().syncClientSnapshot();
	}

	/**
	 * Goes through refreshChart, so warmUpChart and runRecursiveChatCycle both run before
	 * XmViewEntity.idleView.
	 */
	public void refreshView() {
		 for (int i = 0; i< 1;i++){
		}
		refreshChart();
		new XmViewEntity().idleView();
	}

	public void warmUpAdapter() {
		 for (int i = 0; i< 4;i++){
		}
	}

	public void syncMatch() {
		 for (int i = 0; i< 3;i++){
		}
		notifyChart();
		new AuxMatchData().loadCoreInfo();
		notifyChart();
		new AuxMatchData().loadCoreInfo();
	}

	/**
	 * renderHtml's only further call is warmUpHtml, so this runs that chain before the XmGroupData
	 * call.
	 */
	public void syncGroup() {
		 for (int i = 0; i< 2;i++){
		}
		renderHtml();
		new XmGroupData().sleepMedium();
	}

	public void runText() {
		 for (int i = 0; i< 1;i++){
		}
		warmUpAdapter();
		new AppTextEntity().mapFour();
	}

	public void notifyChart() {
		 for (int i = 0; i< 1;i++){
		}
		warmUpChart();
		new XmNotifyEntity().refreshAuxClient();
	}

	public void init() {
	}

	public void syncPrivacy() {
		 for (int i = 0; i< 3;i++){
		}
	}

	/**
	 * Each syncClient call runs syncClientDeep, then syncModule, then syncPrivacy, so one call
	 * here runs that chain twice.
	 */
	public void syncSession() {
		 for (int i = 0; i< 4;i++){
		}
		syncClient();
		new VipSessionData().notifyServer();
		syncClient();
		new VipSessionData().notifyServer();
	}

	public void syncModule() {
		 for (int i = 0; i< 3;i++){
		}
		syncPrivacy();
		new BaseModuleData().spinWait();
	}

	/**
	 * Two syncSession calls, each with two syncClient calls, give four syncClient runs per call.
	 * That means four syncClientDeep, syncModule and syncPrivacy chains, and four notifyServer
	 * calls.
	 */
	public void syncResult() {
		 for (int i = 0; i< 2;i++){
		}
		syncSession();
		new AppResultData().idleFive();
		syncSession();
		new AppResultData().idleFive();
	}

	/**
	 * Two syncProSettings calls, each running warmUpPro twice, give four warmUpPro runs.
	 * syncReport calls this twice, for eight runs, and syncAdapters calls it once.
	 */
	public void syncHome() {
		 for (int i = 0; i< 2;i++){
		}
		syncProSettings();
		new AuxHomeEntity().noOpOnce();
		syncProSettings();
		new AuxHomeEntity().noOpOnce();
	}

	public void syncReport() {
		 for (int i = 0; i< 2;i++){
		}
		syncHome();
		new AuxReportData().splashPulse();
		syncHome();
		new AuxReportData().splashPulse();
	}

	public void syncClientDeep() {
		 for (int i = 0; i< 5;i++){
		}
		syncModule();
		new AuxClientData().runPluginChain();
	}

	public void syncAdapterTwice() {
		 for (int i = 0; i< 3;i++){
		}
		warmUpAdapter();
		new CoreAdapterEntity().refreshPrivacyChain();
		warmUpAdapter();
		new CoreAdapterEntity().refreshPrivacyChain();
	}

	public void warmUpPro() {
		 for (int i = 0; i< 5;i++){
		}
	}

	public void applyComponentConfig() {
	}

	public void finishFileConfig() {
	}

	public void prepareFile() {
	}

	public void prepareMedia() {
	}

	public void refreshMedia() {
	}

	public void warmCache() {
	}
}
