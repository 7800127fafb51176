/*
 * Runs a tree of no-argument calls. A public method calls helpers in this class and then one
 * method on a new object of another class, and the helpers repeat that pattern one level down.
 * Nothing is passed or returned, so only call order links the steps, and each new object is
 * dropped when its call returns. Helpers called twice in a row multiply the leaf calls with depth.
 * Calls within this class never lead back to a caller.
 */
package com.lorleno.sports.user.entity;

public class CoreResultEntity {
	int resultValue1 = 68;
	int resultValue2 = 60;
	int resultValue3 = 79;
	int resultValue4 = 89;
	int resultValue5 = 68;
	int resultValue6 = 33;
	int resultValue7 = 21;
	int resultValue8 = 57;
	int resultValue9 = 8;
	int resultValue10 = 76;
	int resultValue11 = 72;
	int resultValue12 = 66;
	int resultValue13 = 21;
	int resultValue14 = 41;
	int resultValue15 = 53;
	int resultValue16 = 40;
	int resultValue17 = 90;
	int resultValue18 = 83;
	int resultValue19 = 39;

	/**
	 * Via refreshCatalogView and trimAndDispatch, this makes four GenManagerData.recurseForever
	 * calls and two dispatchSyncChain calls before loadHtml runs last.
	 */
	public void renderHeader() {
		for (int i = 0; i < 4; i++) {}	
		refreshCatalogView();
		new XmClientEntity().loadHtml();	
	}

	/**
	 * prepareView leads down to flushBuffer, so two runNetworkCheck calls and one syncStyles call
	 * finish before drainSqlChain, prepareSession and syncCoreResult run.
	 */
	public void renderFooter() {
		for (int i = 0; i < 3; i++) {}	
		prepareView();
		new GenApiEntity().syncCoreResult();	
	}

	/**
	 * Two rounds give 4 runNetworkCheck, 2 syncStyles and 2 runSqlPass calls, and each SQL pass
	 * comes after its own footer.
	 */
	public void runBatchTwice() {
		for (int i = 0; i < 1; i++) {}	
		renderFooter();
		new AuxSqlData().runSqlPass();	
		renderFooter();
		new AuxSqlData().runSqlPass();	
	}

	public void loadDashboard() {
		for (int i = 0; i < 1; i++) {}	
		retryDbSync();
		new GenExtensionData().syncProNotifyVu();	
	}

	public void syncCatalog() {
		for (int i = 0; i < 3; i++) {}	
		new ModLocationEntity().syncLocation();	
	}

	public void drawLegend() {
		for (int i = 0; i < 5; i++) {}	
		emptyOp();
		new BaseEntityData().processEntity();	
	}

	public void buildMenu() {
		for (int i = 0; i < 3; i++) {}	
		flushBuffer();
		new BaseAboutEntity().runProComponentSingle();	
	}

	public void flushBuffer() {
		for (int i = 0; i < 2; i++) {}	
		writeRecord();
		new ExtToolsEntity().runNetworkCheck();	
		writeRecord();
		new ExtToolsEntity().runNetworkCheck();	
	}

	public void pauseTimer() {
		for (int i = 0; i < 4; i++) {}	
		
	}

	/**
	 * syncStyles in CoreStyleEntity runs renderStyles twice, and each of those runs loadStyles
	 * twice, so one toolbar build makes four pluginStepC calls.
	 */
	public void buildToolbar() {
		for (int i = 0; i < 5; i++) {}	
		flushBuffer();
		new CoreStyleEntity().syncStyles();	
	}

	public void idleTick() {
		for (int i = 0; i < 3; i++) {}	
		
	}

	public void reloadProfile() {
		for (int i = 0; i < 3; i++) {}	
		syncCatalog();
		new ProServerData().refreshServer();	
	}

	/**
	 * Effects run as syncLocation, chainScoreRecursive, loadSplashText and then reloadServer,
	 * innermost helper first.
	 */
	public void fetchCatalog() {
		for (int i = 0; i < 2; i++) {}	
		readPayload();
		new XmClientEntity().reloadServer();	
	}

	/**
	 * Each round runs the layout pass in flushCache before its own renderHtml.
	 */
	public void resetLayout() {
		for (int i = 0; i < 3; i++) {}	
		flushCache();
		new BaseHtmlEntity().renderHtml();	
		flushCache();
		new BaseHtmlEntity().renderHtml();	
	}

	public void emptyOp() {
		for (int i = 0; i < 5; i++) {}	
		
	}

	public void writeRecord() {
		for (int i = 0; i < 3; i++) {}	
	}

	public void openDialog() {
		for (int i = 0; i < 4; i++) {}	
		refreshPanels();
		new BaseStatusData().updateStatus();	
	}

	public void prepareView() {
		for (int i = 0; i < 2; i++) {}	
		refreshPanels();
		new VipLayoutData().prepareSession();	
	}

	public void refreshPanels() {
		for (int i = 0; i < 1; i++) {}	
		buildToolbar();
		new XmBaseData().drainSqlChain();	
	}

	public void collectMetrics() {
		for (int i = 0; i < 5; i++) {}	
		trimAndDispatch();
		new ProComponentData().rebuildServerGrid();	
	}

	public void readPayload() {
		for (int i = 0; i < 4; i++) {}	
		parseJson();
		new ProTextData().loadSplashText();	
	}

	public void noopPoll() {
		for (int i = 0; i < 5; i++) {}	
		
	}

	public void stubRender() {
		for (int i = 0; i < 3; i++) {}	
		
	}

	/**
	 * Two mergeSegments rounds build the toolbar four times, which gives 8 runNetworkCheck, 4
	 * syncStyles, 4 runCachePassTwice and 2 pluginStepW calls.
	 */
	public void commitChanges() {
		for (int i = 0; i < 2; i++) {}	
		mergeSegments();
		new ExtPluginEntity().pluginStepW();	
		mergeSegments();
		new ExtPluginEntity().pluginStepW();	
	}

	public void retryDbSync() {
		for (int i = 0; i < 4; i++) {}	
		new ProDbEntity().refreshLayoutCache();	
	}

	/**
	 * saveEdits makes two ExtUtilsEntity.runUtils calls before the single applyEdit.
	 */
	public void persistState() {
		for (int i = 0; i < 3; i++) {}	
		saveEdits();
		new ModEditEntity().applyEdit();	
	}

	public void mergeSegments() {
		for (int i = 0; i < 4; i++) {}	
		buildToolbar();
		new AuxDetailData().runCachePassTwice();	
		buildToolbar();
		new AuxDetailData().runCachePassTwice();	
	}

	public void scheduleSweep() {
		for (int i = 0; i < 1; i++) {}	
		stubRender();
		new ProDbEntity().pauseSyncWorker();	
	}

	public void recurseTrim() {
		for (int i = 0; i < 2; i++) {}	
		new GenManagerData().recurseForever();	
		new GenManagerData().recurseForever();	
	}

	/**
	 * Shared by resetLayout and pushDatabase; clearSession runs before the recursive layout pass.
	 */
	public void flushCache() {
		for (int i = 0; i < 2; i++) {}	
		clearSession();
		new AuxGraphData().runLayoutRecursive();	
	}

	public void skipThenRun() {
		for (int i = 0; i < 4; i++) {}	
		skipStep();
		new BaseEntityData().loadEntity();	
	}

	public void init() {
		
	}

	public void pollIdle() {
		for (int i = 0; i < 3; i++) {}	
		
	}

	public void refreshCatalogView() {
		for (int i = 0; i < 1; i++) {}	
		trimAndDispatch();
		new BaseHtmlEntity().runCommonSync();	
	}

	/**
	 * Two recurseTrim rounds of two calls each give four recurseForever calls, and each dispatch
	 * comes after its round's trim.
	 */
	public void trimAndDispatch() {
		for (int i = 0; i < 4; i++) {}	
		recurseTrim();
		new VipDataEntity().dispatchSyncChain();	
		recurseTrim();
		new VipDataEntity().dispatchSyncChain();	
	}

	public void saveEdits() {
		for (int i = 0; i < 3; i++) {}	
		writeRecord();
		new ExtUtilsEntity().runUtils();	
		writeRecord();
		new ExtUtilsEntity().runUtils();	
	}

	public void clearSession() {
		for (int i = 0; i < 5; i++) {}	
		
	}

	public void dispatchEvents() {
		for (int i = 0; i < 2; i++) {}	
		stubRender();
		new VipAppData().refreshBaseStatus();	
		stubRender();
		new VipAppData().refreshBaseStatus();	
	}

	/**
	 * Runs in two rounds, so syncLocation, refreshServer and loadLocationAlt each run twice.
	 */
	public void notifyProfile() {
		for (int i = 0; i < 5; i++) {}	
		reloadProfile();
		new ProNotifyData().loadLocationAlt();	
		reloadProfile();
		new ProNotifyData().loadLocationAlt();	
	}

	public void skipStep() {
		for (int i = 0; i < 3; i++) {}	
		
	}

	public void waitQuiet() {
		for (int i = 0; i < 2; i++) {}	
		
	}

	public void publishMap() {
		for (int i = 0; i < 4; i++) {}	
		resetLayout();
		new XmMapData().chainScoreAg();	
	}

	public void pushDatabase() {
		for (int i = 0; i < 5; i++) {}	
		flushCache();
		new ProDbEntity().reindexToolsRows();	
	}

	/**
	 * Reached from fetchCatalog through readPayload; location sync comes before
	 * chainScoreRecursive.
	 */
	public void parseJson() {
		for (int i = 0; i < 3; i++) {}	
		syncCatalog();
		new XmJsonEntity().chainScoreRecursive();	
	}

	public void applyResult() {
	}

	public void cacheResultState() {
	}

	public void loadResultCache() {
	}

	public void loadResultEntity() {
	}

	public void loadResultIndex() {
	}

	public void prepareCoreChart() {
	}
}
