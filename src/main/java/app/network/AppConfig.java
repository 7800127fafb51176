package app.network;

/**
 * App-wide strings: the service path prefixes and keys that requests use, and the labels that
 * screens show. The app's own values are hidden and not in this tree: the paths here are the ones
 * the stand-in server answers, and each label is its own name. reset() puts the values back.
 */
public final class AppConfig {
    public static String ACTION_LABEL;
    public static String TITLE_TEXT;
    public static String HINT_TITLE;
    public static String HINT_CONTENT;
    public static String SCORE_LABEL;
    public static String AD_LABEL;
    public static String AD_LABEL_OTHER;
    public static String ACTIVITIES_TITLE;
    public static String AMOUNT_ERROR;
    public static String AMOUNT_HINT;
    public static String AMOUNT_LABEL;
    public static String API_PREFIX;
    public static String apiPrefix;
    public static String APP_NAME;
    public static String ASIA_LOSE;
    public static String ASIA_ODD_TITLE;
    public static String ASIA_OVER_LABEL;
    public static String ASIA_RATE_LABEL;
    public static String ASIA_UNDER_LABEL;
    public static String ASIA_WIN;
    public static String AUTH_CODE_KEY;
    public static String BANK_CARD_HINT;
    public static String baseUrl;
    public static String BASKETBALL_HEADER_FIRST;
    public static String basketballTips;
    public static String basketPlayTypeOneName;
    public static String BTING_DETAIL_PATH;
    public static String BTING_INFO_PATH;
    public static String BTING_PATH;
    public static String categoryName;
    public static String clientType;
    public static String COIN_NAME;
    public static String COMMON_HERO_TITLE;
    public static String COMPANY_TIP_MIDDLE;
    public static String COMPANY_TIP_NAME;
    public static String CONTINUOUS_RED_SUFFIX;
    public static String CORNER_TITLE;
    public static String CURRENCY_LABEL;
    public static String currencyName;
    public static String currencyUnit;
    public static String DEFAULT_FILTER_NAME;
    public static String DEFAULT_ODD_COMPANY_NAME;
    public static String defaultIndexName;
    public static boolean defaultVibrate;
    public static String DIAMOND_UNIT;
    public static String DISCLAIMER_TEXT;
    public static String DISCLAIMER_WORD;
    public static String DOMAIN;
    public static String domain;
    public static String doubleMatchPriceLabel;
    public static String doubleSelectPlay;
    public static String DRAW_LABEL;
    public static String DRAW_MONEY_TEXT;
    public static String DRAW_SUFFIX;
    public static String DRAW_TEXT;
    public static String drawLabel;
    public static String drawSeparator;
    public static String DX_COLUMN_TITLE;
    public static String DX_LABEL;
    public static String DX_ODD_TITLE;
    public static String DX_OVER_LABEL;
    public static String DX_UNDER_LABEL;
    public static String EARNINGS_LABEL;
    public static String EXCHANGE_LABEL;
    public static String EXCHANGE_TEXT;
    public static String EXCLUDED_PATH;
    public static String EXTRA_TAB_TITLE;
    public static String firstIndexName;
    public static String firstRankTitle;
    public static String FOOTBALL_HEADER_FIRST;
    public static String FOOTBALL_HEADER_SECOND;
    public static String footballTips;
    public static String GRAPH_AWAY_LABEL;
    public static String GRAPH_HOME_LABEL;
    public static String GRAPH_TOTAL_LABEL;
    public static String halfHitLabel;
    public static String halfMissLabel;
    public static String HANDICAP_DRAW_LABEL;
    public static String handicapLabel;
    public static String handicapTitle;
    public static String HEADER_LABEL;
    public static String HEADER_TEXT;
    public static String HELP_TIP_PART_1;
    public static String HELP_TIP_PART_2;
    public static String HELP_TIP_PART_3;
    public static String HIGHLIGHT_KEYWORD;
    public static String HISTORY_TITLE_END;
    public static String HISTORY_TITLE_START;
    public static String hitLabel;
    public static String hitRateLabel;
    public static String hitStreakLabel;
    public static String indexLabel;
    public static String indexTypeOneLabel;
    public static String indexTypeThreeLabel;
    public static String indexTypeTwoLabel;
    public static String INFO_TAB_TITLE;
    public static String introText1;
    public static String introText2;
    public static String introText3;
    public static String introText4;
    public static String introTitle;
    public static String LEAGUE_POINT_TITLE;
    public static String LOSE_HALF_LABEL;
    public static String LOSE_LABEL;
    public static String LOSE_SUFFIX;
    public static String LOSE_TEXT;
    public static String lostLabel;
    public static String lostSuffix;
    public static String matchesPathSegment;
    public static String METHOD_HINT;
    public static String missLabel;
    public static String NO_ODD_SELECTED_TIP;
    public static String ODDS_CHANGED_TIP;
    public static String ODDS_LABEL_SUFFIX;
    public static String ODDS_PREFIX;
    public static String ODDS_SUFFIX;
    public static String ODDS_TAB_TITLE;
    public static String oddsTabTitle;
    public static String oddsText;
    public static String orderFirstName;
    public static String orderSecondName;
    public static String OVER_ASIA_LABEL;
    public static String overUnderTitle;
    public static String payTypeThreeName;
    public static String PLAY_TYPE_HANDICAP;
    public static String PLAY_TYPE_TOTAL;
    public static String playTabTitle;
    public static String playType1Label;
    public static String playType2Label;
    public static String playType3Label;
    public static String playType4Label;
    public static String playTypeFourName;
    public static String playTypeOneName;
    public static String playTypeThreeName;
    public static String playTypeTwoName;
    public static String priceSelectorHint;
    public static String PRODUCT_PATH;
    public static String publishTipNote;
    public static String qqText;
    public static String rankTabFourth;
    public static String rankTabSecond;
    public static String rankTabThird;
    public static String RATE_LABEL;
    public static String rateRankLabel;
    public static String RECENT_TITLE;
    public static String RECHARGE_LABEL;
    public static String REDEMPTION_LABEL;
    public static String REGISTER_TOKEN_KEY;
    public static String responseRankLabel;
    public static String responseRateLabel;
    public static String RESULT_DRAW;
    public static String RESULT_LOSE;
    public static String RESULT_WIN;
    public static String resultBlueText;
    public static String resultRedText;
    public static String RQ_LABEL;
    public static String scanKeyName;
    public static String scoreUrlPrefix;
    public static String SEARCH_FILTER_NAME;
    public static String secondRankTitle;
    public static String SERVICE_PREFIX;
    public static String servicePrefix;
    public static String SHARE_TITLE;
    public static String singleSelectPlayFirst;
    public static String singleSelectPlaySecondSuffix;
    public static String STATUS_PREFIX;
    public static String STATUS_TAB_SUFFIX;
    public static String STREAK_SUFFIX;
    public static String streakLabel;
    public static String SUPPORT_API_PREFIX;
    public static String SUPPORT_PATH_PRIMARY;
    public static String SUPPORT_PATH_SECONDARY;
    public static String TAB_INDEX;
    public static String TAB_ITEM_0;
    public static String TAB_ITEM_1;
    public static String TAB_ITEM_2;
    public static String TAB_ITEM_3;
    public static String TAB_ITEM_LABEL;
    public static String TAB_PT;
    public static String TAB_TITLE_FIFTH;
    public static String TAB_TITLE_FIRST;
    public static String TAB_TITLE_FOURTH;
    public static String TAB_TITLE_SECOND;
    public static String TAB_TITLE_SEVENTH;
    public static String TAB_TITLE_SIXTH;
    public static String TAB_TITLE_THIRD;
    public static String TEAM_HONOR_TITLE;
    public static String thirdIndexName;
    public static String thirdRankTitle;
    public static String TRADE_TYPE;
    public static String TREND_FIRST_TITLE;
    public static String TREND_SECOND_TITLE;
    public static String TREND_TITLE;
    public static String UNDER_ASIA_LABEL;
    public static String unitLabel;
    public static String unitSuffix;
    public static String WD_TEXT;
    public static String WIN_COUNT_LABEL;
    public static String WIN_DRAW_LOSE_LABEL;
    public static String WIN_HALF_LABEL;
    public static String WIN_LABEL;
    public static String WIN_RATE_NAME;
    public static String WIN_RATE_PREFIX;
    public static String WIN_SUFFIX;
    public static String WIN_TEXT;
    public static String winDrawLoseTitle;
    public static String winLabel;
    public static String winRateLabel;
    public static String winSeparator;
    public static String WITHDRAW_TEXT;
    public static String WITHDRAW_WORD;
    public static String XD_RATE_LABEL;
    public static String YPAN_TITLE;
    public static String ZERO_AMOUNT_ERROR;

    static {
        reset();
    }

    private AppConfig() {
    }

    public static void reset() {
        ACTION_LABEL = "ACTION_LABEL";
        TITLE_TEXT = "TITLE_TEXT";
        HINT_TITLE = "HINT_TITLE";
        HINT_CONTENT = "HINT_CONTENT";
        SCORE_LABEL = "SCORE_LABEL";
        AD_LABEL = "AD_LABEL";
        AD_LABEL_OTHER = "AD_LABEL_OTHER";
        ACTIVITIES_TITLE = "ACTIVITIES_TITLE";
        AMOUNT_ERROR = "AMOUNT_ERROR";
        AMOUNT_HINT = "AMOUNT_HINT";
        AMOUNT_LABEL = "AMOUNT_LABEL";
        API_PREFIX = "/api";
        apiPrefix = "/api";
        APP_NAME = "APP_NAME";
        ASIA_LOSE = "ASIA_LOSE";
        ASIA_ODD_TITLE = "ASIA_ODD_TITLE";
        ASIA_OVER_LABEL = "ASIA_OVER_LABEL";
        ASIA_RATE_LABEL = "ASIA_RATE_LABEL";
        ASIA_UNDER_LABEL = "ASIA_UNDER_LABEL";
        ASIA_WIN = "ASIA_WIN";
        AUTH_CODE_KEY = "authCode";
        BANK_CARD_HINT = "BANK_CARD_HINT";
        baseUrl = "/api";
        BASKETBALL_HEADER_FIRST = "BASKETBALL_HEADER_FIRST";
        basketballTips = "basketballTips";
        basketPlayTypeOneName = "basketPlayTypeOneName";
        BTING_DETAIL_PATH = "bting/detail/";
        BTING_INFO_PATH = "bting/info";
        BTING_PATH = "bting";
        categoryName = "categoryName";
        clientType = "app";
        COIN_NAME = "COIN_NAME";
        COMMON_HERO_TITLE = "COMMON_HERO_TITLE";
        COMPANY_TIP_MIDDLE = "COMPANY_TIP_MIDDLE";
        COMPANY_TIP_NAME = "COMPANY_TIP_NAME";
        CONTINUOUS_RED_SUFFIX = "CONTINUOUS_RED_SUFFIX";
        CORNER_TITLE = "CORNER_TITLE";
        CURRENCY_LABEL = "CURRENCY_LABEL";
        currencyName = "currencyName";
        currencyUnit = "currencyUnit";
        DEFAULT_FILTER_NAME = "DEFAULT_FILTER_NAME";
        DEFAULT_ODD_COMPANY_NAME = "DEFAULT_ODD_COMPANY_NAME";
        defaultIndexName = "defaultIndexName";
        DIAMOND_UNIT = "DIAMOND_UNIT";
        DISCLAIMER_TEXT = "DISCLAIMER_TEXT";
        DISCLAIMER_WORD = "DISCLAIMER_WORD";
        DOMAIN = "example";
        domain = "example";
        doubleMatchPriceLabel = "doubleMatchPriceLabel";
        doubleSelectPlay = "doubleSelectPlay";
        DRAW_LABEL = "DRAW_LABEL";
        DRAW_MONEY_TEXT = "DRAW_MONEY_TEXT";
        DRAW_SUFFIX = "DRAW_SUFFIX";
        DRAW_TEXT = "DRAW_TEXT";
        drawLabel = "drawLabel";
        drawSeparator = "drawSeparator";
        DX_COLUMN_TITLE = "DX_COLUMN_TITLE";
        DX_LABEL = "DX_LABEL";
        DX_ODD_TITLE = "DX_ODD_TITLE";
        DX_OVER_LABEL = "DX_OVER_LABEL";
        DX_UNDER_LABEL = "DX_UNDER_LABEL";
        EARNINGS_LABEL = "EARNINGS_LABEL";
        EXCHANGE_LABEL = "EXCHANGE_LABEL";
        EXCHANGE_TEXT = "EXCHANGE_TEXT";
        EXCLUDED_PATH = "/excluded/";
        EXTRA_TAB_TITLE = "EXTRA_TAB_TITLE";
        firstIndexName = "firstIndexName";
        firstRankTitle = "firstRankTitle";
        FOOTBALL_HEADER_FIRST = "FOOTBALL_HEADER_FIRST";
        FOOTBALL_HEADER_SECOND = "FOOTBALL_HEADER_SECOND";
        footballTips = "footballTips";
        GRAPH_AWAY_LABEL = "GRAPH_AWAY_LABEL";
        GRAPH_HOME_LABEL = "GRAPH_HOME_LABEL";
        GRAPH_TOTAL_LABEL = "GRAPH_TOTAL_LABEL";
        halfHitLabel = "halfHitLabel";
        halfMissLabel = "halfMissLabel";
        HANDICAP_DRAW_LABEL = "HANDICAP_DRAW_LABEL";
        handicapLabel = "handicapLabel";
        handicapTitle = "handicapTitle";
        HEADER_LABEL = "HEADER_LABEL";
        HEADER_TEXT = "HEADER_TEXT";
        HELP_TIP_PART_1 = "HELP_TIP_PART_1";
        HELP_TIP_PART_2 = "HELP_TIP_PART_2";
        HELP_TIP_PART_3 = "HELP_TIP_PART_3";
        HIGHLIGHT_KEYWORD = "HIGHLIGHT_KEYWORD";
        HISTORY_TITLE_END = "HISTORY_TITLE_END";
        HISTORY_TITLE_START = "HISTORY_TITLE_START";
        hitLabel = "hitLabel";
        hitRateLabel = "hitRateLabel";
        hitStreakLabel = "hitStreakLabel";
        indexLabel = "indexLabel";
        indexTypeOneLabel = "indexTypeOneLabel";
        indexTypeThreeLabel = "indexTypeThreeLabel";
        indexTypeTwoLabel = "indexTypeTwoLabel";
        INFO_TAB_TITLE = "INFO_TAB_TITLE";
        introText1 = "introText1";
        introText2 = "introText2";
        introText3 = "introText3";
        introText4 = "introText4";
        introTitle = "introTitle";
        LEAGUE_POINT_TITLE = "LEAGUE_POINT_TITLE";
        LOSE_HALF_LABEL = "LOSE_HALF_LABEL";
        LOSE_LABEL = "LOSE_LABEL";
        LOSE_SUFFIX = "LOSE_SUFFIX";
        LOSE_TEXT = "LOSE_TEXT";
        lostLabel = "lostLabel";
        lostSuffix = "lostSuffix";
        matchesPathSegment = "matches";
        METHOD_HINT = "METHOD_HINT";
        missLabel = "missLabel";
        NO_ODD_SELECTED_TIP = "NO_ODD_SELECTED_TIP";
        ODDS_CHANGED_TIP = "ODDS_CHANGED_TIP";
        ODDS_LABEL_SUFFIX = "ODDS_LABEL_SUFFIX";
        ODDS_PREFIX = "ODDS_PREFIX";
        ODDS_SUFFIX = "ODDS_SUFFIX";
        ODDS_TAB_TITLE = "ODDS_TAB_TITLE";
        oddsTabTitle = "oddsTabTitle";
        oddsText = "oddsText";
        orderFirstName = "orderFirstName";
        orderSecondName = "orderSecondName";
        OVER_ASIA_LABEL = "OVER_ASIA_LABEL";
        overUnderTitle = "overUnderTitle";
        payTypeThreeName = "payTypeThreeName";
        PLAY_TYPE_HANDICAP = "PLAY_TYPE_HANDICAP";
        PLAY_TYPE_TOTAL = "PLAY_TYPE_TOTAL";
        playTabTitle = "playTabTitle";
        playType1Label = "playType1Label";
        playType2Label = "playType2Label";
        playType3Label = "playType3Label";
        playType4Label = "playType4Label";
        playTypeFourName = "playTypeFourName";
        playTypeOneName = "playTypeOneName";
        playTypeThreeName = "playTypeThreeName";
        playTypeTwoName = "playTypeTwoName";
        priceSelectorHint = "priceSelectorHint";
        PRODUCT_PATH = "product";
        publishTipNote = "publishTipNote";
        qqText = "qqText";
        rankTabFourth = "rankTabFourth";
        rankTabSecond = "rankTabSecond";
        rankTabThird = "rankTabThird";
        RATE_LABEL = "RATE_LABEL";
        rateRankLabel = "rateRankLabel";
        RECENT_TITLE = "RECENT_TITLE";
        RECHARGE_LABEL = "RECHARGE_LABEL";
        REDEMPTION_LABEL = "REDEMPTION_LABEL";
        REGISTER_TOKEN_KEY = "registerToken";
        responseRankLabel = "responseRankLabel";
        responseRateLabel = "responseRateLabel";
        RESULT_DRAW = "RESULT_DRAW";
        RESULT_LOSE = "RESULT_LOSE";
        RESULT_WIN = "RESULT_WIN";
        resultBlueText = "resultBlueText";
        resultRedText = "resultRedText";
        RQ_LABEL = "RQ_LABEL";
        scanKeyName = "scanKeyName";
        scoreUrlPrefix = "/api";
        SEARCH_FILTER_NAME = "SEARCH_FILTER_NAME";
        secondRankTitle = "secondRankTitle";
        SERVICE_PREFIX = "/api";
        servicePrefix = "/api";
        SHARE_TITLE = "SHARE_TITLE";
        singleSelectPlayFirst = "singleSelectPlayFirst";
        singleSelectPlaySecondSuffix = "singleSelectPlaySecondSuffix";
        STATUS_PREFIX = "order";
        STATUS_TAB_SUFFIX = "STATUS_TAB_SUFFIX";
        STREAK_SUFFIX = "STREAK_SUFFIX";
        streakLabel = "streakLabel";
        SUPPORT_API_PREFIX = "/api";
        SUPPORT_PATH_PRIMARY = "current/time";
        SUPPORT_PATH_SECONDARY = "get/sign/public/key";
        TAB_INDEX = "TAB_INDEX";
        TAB_ITEM_0 = "TAB_ITEM_0";
        TAB_ITEM_1 = "TAB_ITEM_1";
        TAB_ITEM_2 = "TAB_ITEM_2";
        TAB_ITEM_3 = "TAB_ITEM_3";
        TAB_ITEM_LABEL = "TAB_ITEM_LABEL";
        TAB_PT = "TAB_PT";
        TAB_TITLE_FIFTH = "TAB_TITLE_FIFTH";
        TAB_TITLE_FIRST = "TAB_TITLE_FIRST";
        TAB_TITLE_FOURTH = "TAB_TITLE_FOURTH";
        TAB_TITLE_SECOND = "TAB_TITLE_SECOND";
        TAB_TITLE_SEVENTH = "TAB_TITLE_SEVENTH";
        TAB_TITLE_SIXTH = "TAB_TITLE_SIXTH";
        TAB_TITLE_THIRD = "TAB_TITLE_THIRD";
        TEAM_HONOR_TITLE = "TEAM_HONOR_TITLE";
        thirdIndexName = "thirdIndexName";
        thirdRankTitle = "thirdRankTitle";
        TRADE_TYPE = "APP";
        TREND_FIRST_TITLE = "TREND_FIRST_TITLE";
        TREND_SECOND_TITLE = "TREND_SECOND_TITLE";
        TREND_TITLE = "TREND_TITLE";
        UNDER_ASIA_LABEL = "UNDER_ASIA_LABEL";
        unitLabel = "unitLabel";
        unitSuffix = "unitSuffix";
        WD_TEXT = "WD_TEXT";
        WIN_COUNT_LABEL = "WIN_COUNT_LABEL";
        WIN_DRAW_LOSE_LABEL = "WIN_DRAW_LOSE_LABEL";
        WIN_HALF_LABEL = "WIN_HALF_LABEL";
        WIN_LABEL = "WIN_LABEL";
        WIN_RATE_NAME = "WIN_RATE_NAME";
        WIN_RATE_PREFIX = "WIN_RATE_PREFIX";
        WIN_SUFFIX = "WIN_SUFFIX";
        WIN_TEXT = "WIN_TEXT";
        winDrawLoseTitle = "winDrawLoseTitle";
        winLabel = "winLabel";
        winRateLabel = "winRateLabel";
        winSeparator = "winSeparator";
        WITHDRAW_TEXT = "WITHDRAW_TEXT";
        WITHDRAW_WORD = "WITHDRAW_WORD";
        XD_RATE_LABEL = "XD_RATE_LABEL";
        YPAN_TITLE = "YPAN_TITLE";
        ZERO_AMOUNT_ERROR = "ZERO_AMOUNT_ERROR";
    }

    public static String getBlockedCircle() {
        return "blockedCircle";
    }

    public static String getFilterKeyword() {
        return "filterKeyword";
    }

    public static String getFilterWord() {
        return "filterWord";
    }

    public static String getHiddenCircleKeyword() {
        return "hiddenCircleKeyword";
    }

    public static String getHiddenCircleName() {
        return "hiddenCircleName";
    }

    public static String getMatchSuffix() {
        return "matchSuffix";
    }

    public static String getPlayType5Label() {
        return "playType5Label";
    }

    public static String getPlayTypeFiveName() {
        return "playTypeFiveName";
    }

    public static String getTipSuffix() {
        return "tipSuffix";
    }

    public static String getTotalGoalsLabel() {
        return "totalGoalsLabel";
    }

    public static String singleSelectPlaySecondPrefix() {
        return "singleSelectPlaySecondPrefix";
    }
}
