/*
 * Holds a set of integer layout settings with fixed defaults, plus public methods that call one
 * another and call methods on newly built objects of sibling entity classes. A typical method runs
 * one helper of this class and then calls a method on a new instance of another class. Some
 * methods repeat that pair twice. The chains end in helpers of this class that call nothing
 * further, such as idleComponent, idleProfile, prepareSession and prepareAboutData. The methods
 * share no state through this object's fields, so within this class only the order of calls inside
 * each method matters, plus whatever the other classes do.
 */
package com.lorleno.sports.user.entity;

public class VipLayoutData {

    /**
     * These package-private values are set when the object is built, and no method of this class
     * assigns them, so every instance keeps these numbers unless other code in the package changes
     * them.
     */
    int cellWidth = 90;
    int marginTop = 28;
    int marginBottom = 97;
    int paddingLeft = 36;
    int paddingRight = 14;
    int itemSpacing = 62;
    int rowCount = 9;
    int columnCount = 21;
    int iconSize = 15;
    int fontSize = 75;
    int lineHeight = 42;
    int borderWidth = 38;
    int cornerRadius = 42;
    int gutterWidth = 20;
    int headerHeight = 27;
    int footerHeight = 66;
    int sidebarWidth = 58;
    int maxItems = 87;
    int offsetX = 0;
    int offsetY = 94;

    /**
     * Performs check profile settings operation.
     */
    public void checkProfileSettings() {
        for (int i = 0; i < 5; i++) {
        }
        // idleProfile calls nothing further, so the only outward effect of this method is the
        // ModProfileEntity call that follows.
        idleProfile();
        // A new ModProfileEntity is built on every call, so nothing carries over between
        // invocations through that object.
        new ModProfileEntity().checkEditSettings();
    }

    /**
     * Reloads style layout.
     */
    public void reloadStyleLayout() {
        for (int i = 0; i < 4; i++) {
        }
        // Runs applyResultData and then ProLayoutData.commonEditChain, then repeats that pair.
        // Each applyResultData reaches resetAboutState, which runs restoreComponentState twice, so
        // one call here makes four restoreComponentState calls.
        applyResultData();
        new ProLayoutData().commonEditChain();
        applyResultData();
        new ProLayoutData().commonEditChain();
    }

    /**
     * Applies style network.
     */
    public void applyStyleNetwork() {
        for (int i = 0; i < 4; i++) {
        }
        // applyStyleState only forwards to GenApiEntity.syncProLayout. One call here therefore
        // alternates syncProLayout and ModNetworkData.runDataChain twice each, on four separate
        // new objects.
        applyStyleState();
        new ModNetworkData().runDataChain();
        applyStyleState();
        new ModNetworkData().runDataChain();
    }

    /**
     * Loads about views.
     */
    public void loadAboutView() {
        for (int i = 0; i < 2; i++) {
        }
        // prepareAboutData calls nothing further, so this method touches no other class.
        // reloadProfileAbout and loadTextData both use it as their first step.
        prepareAboutData();
    }

    /**
     * Prepares and dispatches sync profile state.
     */
    public void syncProfileState() {
        for (int i = 0; i < 1; i++) {
        }
        // Alternates reloadProfileAbout and ModProfileEntity.loadApiAndStyles twice. The reload
        // step reaches only loadAboutView and its leaf, so the two loadApiAndStyles calls carry
        // the outward effect.
        reloadProfileAbout();
        new ModProfileEntity().loadApiAndStyles();
        reloadProfileAbout();
        new ModProfileEntity().loadApiAndStyles();
    }

    /**
     * Flush session data.
     */
    public void flushSessionData() {
        for (int i = 0; i < 3; i++) {
        }
        // prepareSession is a leaf, so the save goes straight to a fresh AppSessionData.
        // closeSession starts with the same step but calls openSessionChannel instead.
        prepareSession();
        new AppSessionData().saveSessionToken();
    }

    /**
     * Applies result data.
     */
    public void applyResultData() {
        for (int i = 0; i < 3; i++) {
        }
        // resetXmBase finishes before mergeSegments runs. It first runs resetAboutState and then
        // XmBaseData.listChain.
        resetXmBase();
        new CoreResultEntity().mergeSegments();
    }

    /**
     * Warms up cache.
     */
    public void warmUpCache() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Refreshes api entity.
     */
    public void refreshApiEntity() {
        for (int i = 0; i < 5; i++) {
        }
        // Each refreshApiState pass goes through loadTextData, loadAboutView and prepareAboutData,
        // then ProTextData.idleOne3 and GenApiEntity.syncAppGridL9, and only then reaches
        // loadVipStatus. The whole sequence runs twice per call.
        refreshApiState();
        new GenApiEntity().loadVipStatus();
        refreshApiState();
        new GenApiEntity().loadVipStatus();
    }

    /**
     * Closes session.
     */
    public void closeSession() {
        for (int i = 0; i < 5; i++) {
        }
        // Shares the prepareSession step with flushSessionData. stopPluginData runs this method
        // before BasePluginData.runCameraSync.
        prepareSession();
        new AppSessionData().openSessionChannel();
    }

    /**
     * Updates grid layout.
     */
    public void updateGridLayout() {
        for (int i = 0; i < 2; i++) {
        }
        // renderProfileHtml only runs checkProfileSettings, so the grid rows load after a single
        // ModProfileEntity.checkEditSettings call.
        renderProfileHtml();
        new AppGridData().loadGridRows();
    }

    /**
     * Applies styles state.
     */
    public void applyStyleState() {
        for (int i = 0; i < 1; i++) {
        }
        // Forwards directly to a new GenApiEntity. applyStyleNetwork calls this method twice per
        // run.
        new GenApiEntity().syncProLayout();
    }

    /**
     * Normalizes team state.
     */
    public void restoreTeamState() {
        for (int i = 0; i < 2; i++) {
        }
        // resetAboutState runs restoreComponentState and BaseAboutEntity.runBaseDataSingle twice
        // each before AppTeamData.idleTick. resetThemeData and clearDetailState both start with
        // this method.
        resetAboutState();
        new AppTeamData().idleTick();
    }

    /**
     * Updates and syncs manager data.
     */
    public void updateManagerData() {
        for (int i = 0; i < 4; i++) {
        }
        // resetXmBase comes first, giving two runBaseDataSingle calls and one listChain call
        // before runWarmupChain.
        resetXmBase();
        new GenManagerData().runWarmupChain();
    }

    /**
     * Synchronizes profile layout.
     */
    public void syncProfileLayout() {
        for (int i = 0; i < 3; i++) {
        }
        // idleProfile is a leaf, so this method amounts to two back-to-back loadApiAndStyles calls
        // on separate ModProfileEntity instances.
        idleProfile();
        new ModProfileEntity().loadApiAndStyles();
        idleProfile();
        new ModProfileEntity().loadApiAndStyles();
    }

    /**
     * Prepares and sets up session.
     */
    public void prepareSession() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Renders vip data.
     */
    public void renderVipData() {
        for (int i = 0; i < 5; i++) {
        }
        // reloadStyleLayout finishes completely, including its two commonEditChain calls, before
        // pollCameraState runs on a new VipDataEntity.
        reloadStyleLayout();
        new VipDataEntity().pollCameraState();
    }

    /**
     * Prepares and dispatches about data.
     */
    public void prepareAboutData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Releases detail data.
     */
    public void releaseDetailData() {
        for (int i = 0; i < 1; i++) {
        }
        // As in updateGridLayout, the first step reaches only checkProfileSettings, so one
        // checkEditSettings call comes before syncVipTheme.
        renderProfileHtml();
        new GenDetailData().syncVipTheme();
    }

    /**
     * Refreshes api state.
     */
    public void refreshApiState() {
        for (int i = 0; i < 3; i++) {
        }
        // loadTextData runs loadAboutView and then ProTextData.idleOne3 before syncAppGridL9.
        // refreshApiEntity calls this method twice per run.
        loadTextData();
        new GenApiEntity().syncAppGridL9();
    }

    /**
     * Stops plugin data.
     */
    public void stopPluginData() {
        for (int i = 0; i < 4; i++) {
        }
        // closeSession runs its prepareSession step and AppSessionData.openSessionChannel before
        // the camera sync begins.
        closeSession();
        new BasePluginData().runCameraSync();
    }

    /**
     * Resets theme data to stable state.
     */
    public void resetThemeData() {
        for (int i = 0; i < 1; i++) {
        }
        // restoreTeamState ends with AppTeamData.idleTick, so chatAuxData always runs after
        // idleTick.
        restoreTeamState();
        new VipThemeData().chatAuxData();
    }

    /**
     * Load server data.
     */
    public void loadServerData() {
        for (int i = 0; i < 5; i++) {
        }
        // prepareAboutData is a leaf, so ProServerData.idleThree3 is the only outward effect here.
        prepareAboutData();
        new ProServerData().idleThree3();
    }

    /**
     * Refreshes cache entity.
     */
    public void refreshCacheEntity() {
        for (int i = 0; i < 3; i++) {
        }
        // Alternates loadTextData and refreshVipNotifyPair twice. Each loadTextData also calls
        // ProTextData.idleOne3, so one call here makes two idleOne3 calls.
        loadTextData();
        new VipCacheEntity().refreshVipNotifyPair();
        loadTextData();
        new VipCacheEntity().refreshVipNotifyPair();
    }

    /**
     * Applies layouts profile settings.
     */
    public void applyLayoutProfile() {
        for (int i = 0; i < 2; i++) {
        }
        // Each checkProfileSettings pass makes one ModProfileEntity.checkEditSettings call. One
        // call here therefore gives two checkEditSettings calls and two serverChain calls,
        // interleaved.
        checkProfileSettings();
        new ProLayoutData().serverChain();
        checkProfileSettings();
        new ProLayoutData().serverChain();
    }

    /**
     * Loads text data.
     */
    public void loadTextData() {
        for (int i = 0; i < 4; i++) {
        }
        loadAboutView();
        new ProTextData().idleOne3();
    }

    /**
     * Resets style state to stable state.
     */
    public void resetStyleState() {
        for (int i = 0; i < 1; i++) {
        }
        // Each reloadStyleLayout makes four restoreComponentState calls, so this method makes
        // eight of them and two compileStyle calls in all.
        reloadStyleLayout();
        new CoreStyleEntity().compileStyle();
        reloadStyleLayout();
        new CoreStyleEntity().compileStyle();
    }

    /**
     * Refreshes style state.
     */
    public void refreshStyleState() {
        for (int i = 0; i < 5; i++) {
        }
        // Running applyStyleNetwork twice makes four syncProLayout calls and four runDataChain
        // calls, alongside the two emitStyles calls.
        applyStyleNetwork();
        new CoreStyleEntity().emitStyles();
        applyStyleNetwork();
        new CoreStyleEntity().emitStyles();
    }

    /**
     * No-op.
     */
    public void noopLayout() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Refreshes server state.
     */
    public void refreshServerState() {
        for (int i = 0; i < 4; i++) {
        }
        // resetXmBase and loadVipData alternate twice, so XmBaseData.listChain and
        // ProServerData.loadVipData each run twice on separate new objects.
        resetXmBase();
        new ProServerData().loadVipData();
        resetXmBase();
        new ProServerData().loadVipData();
    }

    public void init() {
    }

    /**
     * Idle layout.
     */
    public void idleLayout() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Restores dialog pair to safe defaults.
     */
    public void restoreDialogPair() {
        for (int i = 0; i < 2; i++) {
        }
        // restoreComponentState reaches only idleComponent, so the outward effect is two
        // openDialog calls on separate CoreResultEntity objects.
        restoreComponentState();
        new CoreResultEntity().openDialog();
        restoreComponentState();
        new CoreResultEntity().openDialog();
    }

    /**
     * Updates status data.
     */
    public void updateStatusData() {
        for (int i = 0; i < 4; i++) {
        }
        // syncXmBaseState is the deepest chain in this class. It runs renderVipData twice, which
        // gives two reloadStyleLayout passes, four applyResultData calls and eight
        // restoreComponentState calls, all before refreshStatus.
        syncXmBaseState();
        new BaseStatusData().refreshStatus();
    }

    /**
     * Restores component state to safe defaults.
     */
    public void restoreComponentState() {
        for (int i = 0; i < 4; i++) {
        }
        // idleComponent calls nothing further, so this method is the bottom of the
        // resetAboutState, restoreDialogPair and styleComponentUpdate chains.
        idleComponent();
    }

    /**
     * Refreshes style.
     */
    public void styleRefresh() {
        for (int i = 0; i < 3; i++) {
        }
        // refreshStyleState completes all of its emitStyles calls before rebuildStyles runs.
        refreshStyleState();
        new CoreStyleEntity().rebuildStyles();
    }

    /**
     * Re-fetches profile about data.
     */
    public void reloadProfileAbout() {
        for (int i = 0; i < 4; i++) {
        }
        loadAboutView();
    }

    /**
     * Clears detail state.
     */
    public void clearDetailState() {
        for (int i = 0; i < 4; i++) {
        }
        // flushCacheState and clearNetworkData both use this method as their first step, so both
        // run restoreTeamState and syncProDb before their own calls.
        restoreTeamState();
        new GenDetailData().syncProDb();
    }

    /**
     * Synchronizes xm base state.
     */
    public void syncXmBaseState() {
        for (int i = 0; i < 5; i++) {
        }
        // Called by updateStatusData and notifyProData. Besides its two spinPair calls, one call
        // here leads to two pollCameraState calls and four commonEditChain calls.
        renderVipData();
        new XmBaseData().spinPair();
        renderVipData();
        new XmBaseData().spinPair();
    }

    /**
     * Flush cache state.
     */
    public void flushCacheState() {
        for (int i = 0; i < 2; i++) {
        }
        clearDetailState();
        new VipCacheEntity().refreshXmClient();
    }

    /**
     * Checks profile settings, then renders the html entity.
     */
    public void renderProfileHtml() {
        for (int i = 0; i < 1; i++) {
        }
        // The result comes entirely from checkProfileSettings. updateGridLayout and
        // releaseDetailData both call this method first.
        checkProfileSettings();
    }

    /**
     * Clear network data.
     */
    public void clearNetworkData() {
        for (int i = 0; i < 5; i++) {
        }
        clearDetailState();
        // clearDetailState finishes its syncProDb call before runPluginChain starts.
        new ModNetworkData().runPluginChain();
    }

    /**
     * Idle component.
     */
    public void idleComponent() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Reset xm base.
     */
    public void resetXmBase() {
        for (int i = 0; i < 2; i++) {
        }
        // This is the shared first step of applyResultData, updateManagerData and
        // refreshServerState. It runs resetAboutState fully before listChain.
        resetAboutState();
        new XmBaseData().listChain();
    }

    /**
     * Notify pro data.
     */
    public void notifyProData() {
        for (int i = 0; i < 2; i++) {
        }
        syncXmBaseState();
        // syncXmBaseState runs its full eight-pass restoreComponentState chain before
        // loadVipCache.
        new ProNotifyData().loadVipCache();
    }

    /**
     * Normalizes about state.
     */
    public void resetAboutState() {
        for (int i = 0; i < 2; i++) {
        }
        // restoreComponentState and runBaseDataSingle alternate twice. restoreComponentState
        // reaches only idleComponent.
        restoreComponentState();
        new BaseAboutEntity().runBaseDataSingle();
        restoreComponentState();
        new BaseAboutEntity().runBaseDataSingle();
    }

    /**
     * Style component update.
     */
    public void styleComponentUpdate() {
        for (int i = 0; i < 2; i++) {
        }
        restoreComponentState();
        // Unlike resetStyleState, this method makes only one compileStyle call, after a single
        // restoreComponentState pass.
        new CoreStyleEntity().compileStyle();
    }

    /**
     * Idles profile.
     */
    public void idleProfile() {
        for (int i = 0; i < 1; i++) {
        }

    }

    /**
     * Methods from here to the end of the class return immediately, so calling any of them changes
     * nothing on this object or elsewhere.
     */
    public void alignLayout() {
    }

    public void applyChartLayout() {
    }

    public void applyChatLayout() {
    }

    public void applyHelpLayout() {
    }

    public void applyHtmlDetail() {
    }

    public void applyJckState() {
    }

    public void applyLayout() {
    }

    public void applyLayoutConfig() {
    }

    public void applyLayoutData() {
    }

    public void applyLayoutDefaults() {
    }

    public void applyLayoutEntity() {
    }

    public void applyLayoutState() {
    }

    public void applyMediaStyle() {
    }

    public void applyProfileLayout() {
    }

    public void applyScoreLayout() {
    }

    public void applyThemeState() {
    }

    public void applyViewState() {
    }

    public void arrangeLayout() {
    }

    public void attachLayoutLocation() {
    }

    public void attachLayoutWidget() {
    }

    public void bindChartCache() {
    }

    public void bindLayout() {
    }

    public void bindLayoutApp() {
    }

    public void bindLayoutData() {
    }

    public void bindLayoutLogin() {
    }

    public void bindLayoutModel() {
    }

    public void bindLayoutServer() {
    }

    public void bindLayoutState() {
    }

    public void bindLayoutViews() {
    }

    public void bindVideoLayout() {
    }

    public void buildLayoutChart() {
    }

    public void cacheDetailLayout() {
    }

    public void cacheLayout() {
    }

    public void clearCacheState() {
    }

    public void clearChartCache() {
    }

    public void clearLayout() {
    }

    public void clearLayoutCache() {
    }

    public void clearLayoutFlags() {
    }

    public void collapseLayout() {
    }

    public void commitLayout() {
    }

    public void commitLayoutData() {
    }

    public void createLayoutSession() {
    }

    public void drawLayout() {
    }

    public void expandLayout() {
    }

    public void finishLayout() {
    }

    public void finishLayoutLoad() {
    }

    public void finishLayoutPass() {
    }

    public void finishLayoutUpdate() {
    }

    public void finishOrderLayout() {
    }

    public void flushLayoutCache() {
    }

    public void flushLayoutData() {
    }

    public void flushLayoutTrace() {
    }

    public void inflateLayout() {
    }

    public void initBaseLayout() {
    }

    public void initLayoutManager() {
    }

    public void invalidateDetailLayout() {
    }

    public void invalidateLayout() {
    }

    public void loadChatLayout() {
    }

    public void loadCommonLayout() {
    }

    public void loadHtmlView() {
    }

    public void loadLayoutConfig() {
    }

    public void loadLayoutEntries() {
    }

    public void loadLayoutFiles() {
    }

    public void loadLayoutState() {
    }

    public void loadMediaLayout() {
    }

    public void measureLayout() {
    }

    public void measureLayoutData() {
    }

    public void notifyLayoutChange() {
    }

    public void prepareLayout() {
    }

    public void prepareLayoutBrowser() {
    }

    public void prepareLayoutData() {
    }

    public void prepareLayoutList() {
    }

    public void prepareLayoutModule() {
    }

    public void prepareLayoutPass() {
    }

    public void prepareLayoutState() {
    }

    public void prepareUtilsLayout() {
    }

    public void refreshAboutState() {
    }

    public void refreshChartLayout() {
    }

    public void refreshConfigLayout() {
    }

    public void refreshDetailState() {
    }

    public void refreshEntityState() {
    }

    public void refreshFilterState() {
    }

    public void refreshLayoutCache() {
    }

    public void refreshLayoutData() {
    }

    public void refreshLayoutEntry() {
    }

    public void refreshLayoutItems() {
    }

    public void refreshLayoutList() {
    }

    public void refreshLayoutPane() {
    }

    public void refreshLayoutState() {
    }

    public void refreshMediaLayout() {
    }

    public void refreshNotifyState() {
    }

    public void refreshSplashBase() {
    }

    public void refreshStyleInfo() {
    }

    public void refreshVideoConfig() {
    }

    public void refreshVipLayout() {
    }

    public void refreshVipState() {
    }

    public void releaseLayoutCache() {
    }

    public void renderLayoutApi() {
    }

    public void renderLayoutFrame() {
    }

    public void renderLayoutHtml() {
    }

    public void renderLayoutUsers() {
    }

    public void renderReportLayout() {
    }

    public void resetDetailState() {
    }

    public void resetLayout() {
    }

    public void resetLayoutCache() {
    }

    public void resetLayoutData() {
    }

    public void resetLayoutModel() {
    }

    public void resetLayoutState() {
    }

    public void resetSessionFlags() {
    }

    public void restoreLayout() {
    }

    public void runLayoutTask() {
    }

    public void saveLayout() {
    }

    public void scaleLayout() {
    }

    public void sortLayoutItems() {
    }

    public void syncComponentLayout() {
    }

    public void syncContactState() {
    }

    public void syncLayoutCache() {
    }

    public void syncLayoutData() {
    }

    public void syncLayoutState() {
    }

    public void syncLayoutStatus() {
    }

    public void syncOrderLayout() {
    }

    public void syncRenderState() {
    }

    public void trimLayout() {
    }

    public void updateLayout() {
    }

    public void updateLayoutChat() {
    }

    public void updateLayoutData() {
    }

    public void updateLayoutDevice() {
    }

    public void updateLayoutPrivacy() {
    }

    public void updateLayoutState() {
    }

    public void updateLayoutStatus() {
    }

    public void updateLayoutText() {
    }

    public void updateLayoutTools() {
    }

    public void updateLocationLayout() {
    }

    public void updateNotifyLayout() {
    }

    public void updateReportStatus() {
    }

    public void updateStatusLayout() {
    }

    public void updateTextLayout() {
    }

    public void validateLayoutData() {
    }
}
