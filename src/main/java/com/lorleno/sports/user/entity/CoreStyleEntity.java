/*
 * Builds style work from a chain of helpers in this class. Each helper calls another helper and
 * then a method on a fresh object of another class, with no arguments, return values or shared
 * state between calls. The core chain is loadStyles, renderStyles, bindStyles, buildStyleSheet,
 * applyColors, applyPadding, applyBorders and applyTheme. Most links call the one below twice, so
 * counts double at those steps. Within this class the calls never loop back to a caller.
 */
package com.lorleno.sports.user.entity;

public class CoreStyleEntity {
	int styleValue1 = 79;
	int styleValue2 = 75;
	int styleValue3 = 70;
	int styleValue4 = 35;
	int styleValue5 = 43;
	int styleValue6 = 15;
	int styleValue7 = 21;
	int styleValue8 = 77;
	int styleValue9 = 55;
	int styleValue10 = 84;
	int styleValue11 = 71;
	int styleValue12 = 80;
	int styleValue13 = 14;
	int styleValue14 = 42;
	int styleValue15 = 26;
	int styleValue16 = 40;
	int styleValue17 = 50;

	/**
	 * Runs applyBorders twice, for 32 pluginStepC calls, with loadTextData after each round.
	 */
	public void applyTheme() {
		for (int i = 0; i < 1; i++) {}	
		applyBorders();
		new VipLayoutData().loadTextData();	
		applyBorders();
		new VipLayoutData().loadTextData();	
	}

	/**
	 * Doubles applyPadding, so one call makes 16 pluginStepC and 4 idleAboutTick calls,
	 * alternating with two commitEdit calls.
	 */
	public void applyBorders() {
		for (int i = 0; i < 4; i++) {}	
		applyPadding();
		new ModEditEntity().commitEdit();	
		applyPadding();
		new ModEditEntity().commitEdit();	
	}

	public void applyFonts() {
		for (int i = 0; i < 5; i++) {}	
		bindStyles();
		new VipLayoutData().refreshServerState();	
		bindStyles();
		new VipLayoutData().refreshServerState();	
	}

	public void emptyStyle() {
		for (int i = 0; i < 3; i++) {}	
		
	}

	public void noopStyle() {
		for (int i = 0; i < 5; i++) {}	
		
	}

	public void applyColors() {
		for (int i = 0; i < 1; i++) {}	
		buildStyleSheet();
		new ProDbEntity().idleAboutTick();	
	}

	public void idleStyle() {
		for (int i = 0; i < 2; i++) {}	
		
	}

	/**
	 * Two bindStyles rounds, each rendering styles once, give four pluginStepC, four
	 * syncProLayoutUB and two loadServerText calls, plus two loadMediaBatch calls.
	 */
	public void buildStyleSheet() {
		for (int i = 0; i < 3; i++) {}	
		bindStyles();
		new ProServerData().loadMediaBatch();	
		bindStyles();
		new ProServerData().loadMediaBatch();	
	}

	public void tickStyle() {
		for (int i = 0; i < 1; i++) {}	
		
	}

	public void compileStyle() {
		for (int i = 0; i < 3; i++) {}	
		buildStyleSheet();
		new ModLocationEntity().refreshLocation();	
	}

	public void stubStyle() {
		for (int i = 0; i < 3; i++) {}	
		
	}

	public void refreshTheme() {
		for (int i = 0; i < 2; i++) {}	
		applyTheme();
		new AppWidgetEntity().utilsRefresh();	
	}

	public void pauseStyle() {
		for (int i = 0; i < 4; i++) {}	
		
	}

	public void ensureColors() {
		for (int i = 0; i < 2; i++) {}	
		applyColors();
		new ExtPluginEntity().pluginStepP();	
	}

	/**
	 * Two applyColors rounds, each with one style-sheet build, give 8 pluginStepC, 2 idleAboutTick
	 * and 2 refreshBaseAboutTwo calls.
	 */
	public void applyPadding() {
		for (int i = 0; i < 2; i++) {}	
		applyColors();
		new VipCacheEntity().refreshBaseAboutTwo();	
		applyColors();
		new VipCacheEntity().refreshBaseAboutTwo();	
	}

	public void renderStyles() {
		for (int i = 0; i < 1; i++) {}	
		loadStyles();
		new GenDetailData().syncProLayoutUB();	
		loadStyles();
		new GenDetailData().syncProLayoutUB();	
	}

	/**
	 * layoutStyles runs applyBorders once, so two rounds here also total 32 pluginStepC calls.
	 */
	public void applyMargins() {
		for (int i = 0; i < 3; i++) {}	
		layoutStyles();
		new ProComponentData().syncClientChain();	
		layoutStyles();
		new ProComponentData().syncClientChain();	
	}

	/**
	 * Two renderStyles rounds give four pluginStepC and four syncProLayoutUB calls, with syncText
	 * after each round.
	 */
	public void syncStyles() {
		for (int i = 0; i < 2; i++) {}	
		renderStyles();
		new XmCommonData().syncText();	
		renderStyles();
		new XmCommonData().syncText();	
	}

	public void rebuildStyles() {
		for (int i = 0; i < 3; i++) {}	
		syncStyles();
		new ProComponentData().notifyResultChain();	
	}

	public void applyShadows() {
		for (int i = 0; i < 3; i++) {}	
		emptyStyle();
		new AuxChatData().waitFourRounds();	
		emptyStyle();
		new AuxChatData().waitFourRounds();	
	}

	public void layoutStyles() {
		for (int i = 0; i < 5; i++) {}	
		applyBorders();
		new BaseAboutEntity().runExtensionPair();	
	}

	public void notifyStyles() {
		for (int i = 0; i < 5; i++) {}	
		applyColors();
		new ProNotifyData().loadVipApp();	
	}

	public void init() {
		
	}

	public void emitStyles() {
		for (int i = 0; i < 3; i++) {}	
		buildStyleSheet();
		new XmJsonEntity().chainScoreZh();	
	}

	/**
	 * Like validateStyles, this runs applyBorders twice for 32 pluginStepC calls; the two differ
	 * only in the call made after each round.
	 */
	public void mergeStyles() {
		for (int i = 0; i < 5; i++) {}	
		applyBorders();
		new ProDbEntity().idleDbTick();	
		applyBorders();
		new ProDbEntity().idleDbTick();	
	}

	public void resetStyles() {
		for (int i = 0; i < 3; i++) {}	
		layoutStyles();
		new ProThemeData().resetAuxGraph();	
	}

	public void validateStyles() {
		for (int i = 0; i < 3; i++) {}	
		applyBorders();
		new ProDbEntity().drainLayoutQueue();	
		applyBorders();
		new ProDbEntity().drainLayoutQueue();	
	}

	public void loadStyles() {
		for (int i = 0; i < 3; i++) {}	
		stubStyle();
		new ExtPluginEntity().pluginStepC();	
	}

	public void flushStyles() {
		for (int i = 0; i < 1; i++) {}	
		applyShadows();
		new VipNotifyEntity().processSessionQueue();	
	}

	public void animateStyles() {
		for (int i = 0; i < 4; i++) {}	
		refreshTheme();
		new ModComponentEntity().runLayoutSequence();	
		refreshTheme();
		new ModComponentEntity().runLayoutSequence();	
	}

	/**
	 * animateStyles runs refreshTheme twice, and refreshTheme runs applyTheme once, so 32 becomes
	 * 64 per animateStyles call and 128 pluginStepC calls here.
	 */
	public void saveStyles() {
		for (int i = 0; i < 4; i++) {}	
		animateStyles();
		new ProTextData().loadCommonText();	
		animateStyles();
		new ProTextData().loadCommonText();	
	}

	public void bindStyles() {
		for (int i = 0; i < 4; i++) {}	
		renderStyles();
		new ProTextData().loadServerText();	
	}

	/**
	 * ensureColors builds the style sheet once through applyColors and then calls pluginStepP;
	 * noopAppPass runs last.
	 */
	public void decorateStyles() {
		for (int i = 0; i < 4; i++) {}	
		ensureColors();
		new XmMapData().noopAppPass();	
	}

	/**
	 * Two applyPadding rounds give 16 pluginStepC calls, with idleFive after each round.
	 */
	public void cacheStyles() {
		for (int i = 0; i < 2; i++) {}	
		applyPadding();
		new GenApiEntity().idleFive();	
		applyPadding();
		new GenApiEntity().idleFive();	
	}
}
