/*
 * Supplies switch codes as Strings, one static method per code. Most methods return a numeric
 * literal, one returns a negative number, two alias methods delegate to other codes, and the last
 * group returns its own method name as the code.
 */
package features;

/**
 * Because these are methods and not static final fields, callers get the values at run time rather
 * than having them inlined when they compile, so recompiling this class alone changes what every
 * caller receives.
 */
public class CodeConstants {

    /**
     * Each code comes back as text rather than an int, which matches the String code taken by
     * FeatureSwitch; compare results with equals, since "24" and 24 are different things here.
     */
    public static String code24() {
        return "24";
    }

    /**
     * The methods are not in numeric order. Reusing a method name fails to compile, but the same
     * value added under a new name would not, so search the values before adding a code.
     */
    public static String code281() {
        return "281";
    }

    public static String code323() {
        return "323";
    }

    public static String code383() {
        return "383";
    }

    public static String code20() {
        return "20";
    }

    public static String code284() {
        return "284";
    }

    public static String code324() {
        return "324";
    }

    public static String code361() {
        return "361";
    }

    public static String code7() {
        return "7";
    }

    public static String code321() {
        return "321";
    }

    public static String code27() {
        return "27";
    }

    public static String code265() {
        return "265";
    }

    public static String code322() {
        return "322";
    }

    public static String code352() {
        return "352";
    }

    public static String code269() {
        return "269";
    }

    public static String code319() {
        return "319";
    }

    public static String code376() {
        return "376";
    }

    public static String code252() {
        return "252";
    }

    public static String code325() {
        return "325";
    }

    public static String code378() {
        return "378";
    }

    /**
     * Delegates to code350 instead of repeating the literal, so both always return the same text
     * and a change to code350 carries over here.
     */
    public static String codeAlias350() {
        return code350();
    }

    public static String code296() {
        return "296";
    }

    public static String code285() {
        return "285";
    }

    public static String code268() {
        return "268";
    }

    public static String code317() {
        return "317";
    }

    public static String code15() {
        return "15";
    }

    public static String code266() {
        return "266";
    }

    public static String code309() {
        return "309";
    }

    public static String code71() {
        return "71";
    }

    public static String code267() {
        return "267";
    }

    public static String code314() {
        return "314";
    }

    public static String code19() {
        return "19";
    }

    public static String code270() {
        return "270";
    }

    public static String code315() {
        return "315";
    }

    public static String code13() {
        return "13";
    }

    public static String code327() {
        return "327";
    }

    public static String code310() {
        return "310";
    }

    public static String code12() {
        return "12";
    }

    public static String code339() {
        return "339";
    }

    public static String code313() {
        return "313";
    }

    public static String code14() {
        return "14";
    }

    public static String code329() {
        return "329";
    }

    public static String code308() {
        return "308";
    }

    public static String code17() {
        return "17";
    }

    public static String code336() {
        return "336";
    }

    public static String code312() {
        return "312";
    }

    public static String code11() {
        return "11";
    }

    public static String code337() {
        return "337";
    }

    public static String code316() {
        return "316";
    }

    public static String code360() {
        return "360";
    }

    public static String code330() {
        return "330";
    }

    public static String code311() {
        return "311";
    }

    public static String code16() {
        return "16";
    }

    public static String code332() {
        return "332";
    }

    public static String code287() {
        return "287";
    }

    public static String code18() {
        return "18";
    }

    public static String code333() {
        return "333";
    }

    public static String code254() {
        return "254";
    }

    public static String code363() {
        return "363";
    }

    public static String code335() {
        return "335";
    }

    public static String code8() {
        return "8";
    }

    public static String code3() {
        return "3";
    }

    public static String code328() {
        return "328";
    }

    public static String code273() {
        return "273";
    }

    public static String code49() {
        return "49";
    }

    public static String code334() {
        return "334";
    }

    public static String code277() {
        return "277";
    }

    public static String code60() {
        return "60";
    }

    public static String code338() {
        return "338";
    }

    public static String code276() {
        return "276";
    }

    public static String code59() {
        return "59";
    }

    public static String code295() {
        return "295";
    }

    public static String code274() {
        return "274";
    }

    public static String code48() {
        return "48";
    }

    public static String code307() {
        return "307";
    }

    public static String code275() {
        return "275";
    }

    public static String code58() {
        return "58";
    }

    public static String code298() {
        return "298";
    }

    public static String code278() {
        return "278";
    }

    public static String code375() {
        return "375";
    }

    public static String code55() {
        return "55";
    }

    public static String code303() {
        return "303";
    }

    public static String code4() {
        return "4";
    }

    public static String code2() {
        return "2";
    }

    public static String code56() {
        return "56";
    }

    public static String code305() {
        return "305";
    }

    public static String code366() {
        return "366";
    }

    public static String code290() {
        return "290";
    }

    public static String code51() {
        return "51";
    }

    public static String code299() {
        return "299";
    }

    public static String code229() {
        return "229";
    }

    public static String code41() {
        return "41";
    }

    public static String code78() {
        return "78";
    }

    public static String code302() {
        return "302";
    }

    public static String code373() {
        return "373";
    }

    public static String code38() {
        return "38";
    }

    public static String code52() {
        return "52";
    }

    public static String code297() {
        return "297";
    }

    public static String code368() {
        return "368";
    }

    public static String code238() {
        return "238";
    }

    public static String code76() {
        return "76";
    }

    public static String code301() {
        return "301";
    }

    public static String code371() {
        return "371";
    }

    public static String code39() {
        return "39";
    }

    public static String code53() {
        return "53";
    }

    public static String code306() {
        return "306";
    }

    public static String code367() {
        return "367";
    }

    public static String code37() {
        return "37";
    }

    public static String code54() {
        return "54";
    }

    public static String code300() {
        return "300";
    }

    public static String code379() {
        return "379";
    }

    public static String code36() {
        return "36";
    }

    public static String code79() {
        return "79";
    }

    public static String code10() {
        return "10";
    }

    public static String code380() {
        return "380";
    }

    public static String code46() {
        return "46";
    }

    public static String code57() {
        return "57";
    }

    public static String code6() {
        return "6";
    }

    public static String code73() {
        return "73";
    }

    public static String code44() {
        return "44";
    }

    public static String code77() {
        return "77";
    }

    public static String code256() {
        return "256";
    }

    public static String code68() {
        return "68";
    }

    public static String code43() {
        return "43";
    }

    public static String code236() {
        return "236";
    }

    public static String code260() {
        return "260";
    }

    public static String code30() {
        return "30";
    }

    public static String code45() {
        return "45";
    }

    public static String code365() {
        return "365";
    }

    public static String code259() {
        return "259";
    }

    public static String code31() {
        return "31";
    }

    public static String code40() {
        return "40";
    }

    public static String code50() {
        return "50";
    }

    public static String code257() {
        return "257";
    }

    public static String code29() {
        return "29";
    }

    public static String code372() {
        return "372";
    }

    /**
     * Also returned through codeAlias350, so changing this literal changes that alias too.
     */
    public static String code350() {
        return "350";
    }

    public static String code258() {
        return "258";
    }

    public static String code67() {
        return "67";
    }

    public static String code75() {
        return "75";
    }

    /**
     * Also returned through codeAlias349, which has no literal of its own.
     */
    public static String code349() {
        return "349";
    }

    public static String code261() {
        return "261";
    }

    public static String code374() {
        return "374";
    }

    public static String code70() {
        return "70";
    }

    public static String code381() {
        return "381";
    }

    public static String code262() {
        return "262";
    }

    public static String code351() {
        return "351";
    }

    public static String code33() {
        return "33";
    }

    public static String code293() {
        return "293";
    }

    public static String code263() {
        return "263";
    }

    public static String code348() {
        return "348";
    }

    public static String code34() {
        return "34";
    }

    public static String code382() {
        return "382";
    }

    public static String code245() {
        return "245";
    }

    public static String code353() {
        return "353";
    }

    public static String code32() {
        return "32";
    }

    public static String code294() {
        return "294";
    }

    public static String code246() {
        return "246";
    }

    public static String code5() {
        return "5";
    }

    public static String code69() {
        return "69";
    }

    public static String code377() {
        return "377";
    }

    public static String code249() {
        return "249";
    }

    public static String code66() {
        return "66";
    }

    public static String code26() {
        return "26";
    }

    public static String code1() {
        return "1";
    }

    /**
     * Same pattern as codeAlias350: returns exactly what code349 returns.
     */
    public static String codeAlias349() {
        return code349();
    }

    public static String code63() {
        return "63";
    }

    public static String code22() {
        return "22";
    }

    public static String code279() {
        return "279";
    }

    public static String code247() {
        return "247";
    }

    public static String code62() {
        return "62";
    }

    public static String code28() {
        return "28";
    }

    public static String code283() {
        return "283";
    }

    public static String code318() {
        return "318";
    }

    public static String code65() {
        return "65";
    }

    public static String code23() {
        return "23";
    }

    public static String code282() {
        return "282";
    }

    public static String code326() {
        return "326";
    }

    public static String code64() {
        return "64";
    }

    public static String code21() {
        return "21";
    }

    public static String code280() {
        return "280";
    }

    public static String code320() {
        return "320";
    }

    /**
     * The only negative code. The minus sign is part of the text, so it is matched as the string
     * -11800003 and never parsed as a number.
     */
    public static String codeMinus11800003() {
        return "-11800003";
    }

    // The account tab's entries (AccountFragment). Their numeric codes are not in the code, so each
    // code is the method's name, as the switch list must give it.

    public static String anchorApply() {
        // The value must stay identical to the method name, case included, because that text is
        // the code itself; renaming the method without changing the literal, or the reverse,
        // breaks the match.
        return "anchorApply";
    }

    public static String liveRecord() {
        return "liveRecord";
    }

    public static String scheduleLive() {
        return "scheduleLive";
    }

    public static String shortVideo() {
        return "shortVideo";
    }

    public static String accountNotice() {
        return "accountNotice";
    }

    public static String collection() {
        return "collection";
    }

    public static String personalCenter() {
        return "personalCenter";
    }

    public static String withdrawAccount() {
        return "withdrawAccount";
    }

    public static String secondCollection() {
        return "secondCollection";
    }

    public static String groupChat() {
        return "groupChat";
    }

    public static String blockList() {
        return "blockList";
    }

    public static String systemNotification() {
        return "systemNotification";
    }

    public static String followerList() {
        // Last of the name-coded entries; like the others above it, the returned text equals the
        // method name exactly.
        return "followerList";
    }
}
