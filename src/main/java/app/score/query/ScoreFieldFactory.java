/*
 * Assembles score query requests for one sport. createForSport picks the request's sport code. The
 * add methods register named fields, each described by a FieldQueryBuilder carrying a name, a
 * parent sport, a path from a FieldKeys helper and the class to map the result into. build pairs
 * createForSport with the wider field set of addFields, buildStatus pairs it with the smaller
 * status set of addStatusFields, and buildDefault fixes a two-field soccer request. In build and
 * buildStatus, one integer picks both the request's code and, through a switch, which field set is
 * added, and unmatched codes fall to the soccer set.
 */
package app.score.query;

import com.lorleno.sports.common.im.entity.BaseballAllScore;
import com.lorleno.sports.common.im.entity.BaseballScore;
import com.lorleno.sports.common.im.entity.BasketballScore;
import com.lorleno.sports.common.im.entity.BasketballStatic;
import com.lorleno.sports.common.im.entity.EventPhraseBean;
import com.lorleno.sports.common.im.entity.FootballScore;
import com.lorleno.sports.common.im.entity.FootballStatisticsSoccer;
import com.lorleno.sports.common.im.entity.OdsBean;
import com.lorleno.sports.common.im.entity.Phrase;
import com.lorleno.sports.common.im.entity.PsScore;
import com.lorleno.sports.common.im.entity.PsStatus;
import com.lorleno.sports.common.im.entity.SingleNodeBean;
import com.lorleno.sports.common.im.entity.TennisMatchScore;
import com.lorleno.sports.common.im.entity.TennisStat;
import com.lorleno.sports.common.im.entity.TennisballScore;
import com.lorleno.sports.common.im.entity.ThermalMapSoccer;

/**
 * Has only static methods and no state, and each builder method starts from a new RequestBuilder,
 * so every call returns a separate request.
 */
public class ScoreFieldFactory {

    /**
     * parentSport picks both the request code and the field set, while sport is only copied onto
     * fields through sport(...). For example, build(2, 9) gives a request with code 2 and the
     * eight basketball fields, each tagged with sport 9 except statusCode.
     */
    public static ScoreRequest build(int parentSport, int sport) {
        ScoreRequest request = createForSport(parentSport);
        addFields(request, parentSport, sport);
        return request;
    }

    /**
     * Fixed to code 1. Unlike the soccer case of addFields, it reads its two fields through
     * soccerStatusKey paths and sets no per-field sport.
     */
    public static ScoreRequest buildDefault() {
        ScoreRequest request = createForSport(1);

        request.addField("score", FieldQueryBuilder.create().name("score")
                .parentSport(1).path(FieldKeys.soccerStatusKey("score")).type(PsScore.class));
        request.addField("soccerScoreStatic", FieldQueryBuilder.create().name("soccerScoreStatic")
                .parentSport(1).path(FieldKeys.soccerStatusKey("soccerScoreStatic")).type(FootballScore.class));

        return request;
    }

    /**
     * createForSport and addStatusFields map codes on their own, so an unmatched code such as 7
     * gives a request with code 1 whose soccer status fields still carry parentSport 7.
     */
    public static ScoreRequest buildStatus(int sport) {
        ScoreRequest request = createForSport(sport);
        addStatusFields(request, sport);
        return request;
    }

    /**
     * Returns a new RequestBuilder as the ScoreRequest, with no fields yet. Callers add them
     * afterwards through addFields, addStatusFields or direct addField calls.
     */
    public static ScoreRequest createForSport(int sport) {
        RequestBuilder builder = new RequestBuilder();

        // unknown sport codes fall back to 1
        int realSport = 1;
        // Each case copies the code unchanged, so the switch only filters: 0, negative values and
        // 4 all leave realSport at 1.
        switch (sport) {
            case 2:
                realSport = 2;
                break;
            case 3:
                realSport = 3;
                break;
            case 5:
                realSport = 5;
                break;
            case 101:
                realSport = 101;
                break;
            case 102:
                realSport = 102;
                break;
            case 103:
                realSport = 103;
                break;
            case 104:
                realSport = 104;
                break;
        }

        builder.setSport(realSport);

        return builder;
    }

    /**
     * A null request is ignored. Each field is registered under a key equal to its name, and that
     * same name is passed to the sport's FieldKeys path helper, so renaming a field changes its
     * key, its name and the path argument together.
     */
    public static void addFields(ScoreRequest request, int parentSport, int sport) {
        if (request == null) {
            return;
        }

        // Only 2, 3 and 5 have their own cases. Every other value, including 101 to 104 that
        // createForSport keeps, receives the soccer set.
        switch (parentSport) {
            case 3:
                // Baseball registers six fields, and its score sits under baseballScore rather
                // than score, so it shares no score key with the soccer and basketball sets.
                request.addField("baseballScore", FieldQueryBuilder.create().name("baseballScore")
                        .parentSport(parentSport).path(FieldKeys.baseballKey("baseballScore")).type(BaseballScore.class).sport(sport));
                request.addField("status", FieldQueryBuilder.create().name("status")
                        .parentSport(parentSport).path(FieldKeys.baseballKey("status")).type(PsStatus.class).sport(sport));
                request.addField("matchScoreBaseball", FieldQueryBuilder.create().name("matchScoreBaseball")
                        .parentSport(parentSport).path(FieldKeys.baseballKey("matchScoreBaseball")).type(BaseballAllScore.class).sport(sport));
                // The odds key comes from FieldKeys.BaseballOdds.key rather than a literal and
                // serves as key, name and path argument alike.
                request.addField(FieldKeys.BaseballOdds.key, FieldQueryBuilder.create().name(FieldKeys.BaseballOdds.key)
                        .parentSport(parentSport).path(FieldKeys.baseballKey(FieldKeys.BaseballOdds.key)).type(OdsBean.class).sport(sport));

                request.addField("bookId", FieldQueryBuilder.create().name("bookId")
                        .parentSport(parentSport).path(FieldKeys.baseballKey("bookId")).type(String.class).sport(sport));

                // statusCode is registered without sport(...), so unlike the fields above it
                // carries no per-field sport value.
                request.addField("statusCode", FieldQueryBuilder.create().name("statusCode")
                        .parentSport(parentSport).path(FieldKeys.baseballKey("statusCode")).type(SingleNodeBean.class));

                break;
            case 2:
                // Basketball is the only set to add phrase and basketballStatic, for eight entries
                // in all.
                request.addField("score", FieldQueryBuilder.create().name("score")
                        .parentSport(parentSport).path(FieldKeys.basketballKey("score")).type(PsScore.class).sport(sport));
                request.addField("status", FieldQueryBuilder.create().name("status")
                        .parentSport(parentSport).path(FieldKeys.basketballKey("status")).type(PsStatus.class).sport(sport));
                request.addField("matchScoreBasketball", FieldQueryBuilder.create().name("matchScoreBasketball")
                        .parentSport(parentSport).path(FieldKeys.basketballKey("matchScoreBasketball")).type(BasketballScore.class).sport(sport));
                request.addField("basketballStatic", FieldQueryBuilder.create().name("basketballStatic")
                        .parentSport(parentSport).path(FieldKeys.basketballKey("basketballStatic")).type(BasketballStatic.class).sport(sport));
                request.addField(FieldKeys.BasketballOdds.key, FieldQueryBuilder.create().name(FieldKeys.BasketballOdds.key)
                        .parentSport(parentSport).path(FieldKeys.basketballKey(FieldKeys.BasketballOdds.key)).type(OdsBean.class).sport(sport));

                request.addField("phrase", FieldQueryBuilder.create().name("phrase")
                        .parentSport(parentSport).path(FieldKeys.basketballKey("phrase")).type(Phrase.class).sport(sport));
                request.addField("bookId", FieldQueryBuilder.create().name("bookId")
                        .parentSport(parentSport).path(FieldKeys.basketballKey("bookId")).type(String.class).sport(sport));
                request.addField("statusCode", FieldQueryBuilder.create().name("statusCode")
                        .parentSport(parentSport).path(FieldKeys.basketballKey("statusCode")).type(SingleNodeBean.class));

                break;
            case 5:
                // Tennis has seven entries, adding tennisStat next to its own score types
                // TennisballScore and TennisMatchScore.
                request.addField("tennisScore", FieldQueryBuilder.create().name("tennisScore")
                        .parentSport(parentSport).path(FieldKeys.tennisKey("tennisScore")).type(TennisballScore.class).sport(sport));
                request.addField("status", FieldQueryBuilder.create().name("status")
                        .parentSport(parentSport).path(FieldKeys.tennisKey("status")).type(PsStatus.class).sport(sport));
                request.addField("matchScoreTennis", FieldQueryBuilder.create().name("matchScoreTennis")
                        .parentSport(parentSport).path(FieldKeys.tennisKey("matchScoreTennis")).type(TennisMatchScore.class).sport(sport));
                request.addField(FieldKeys.TennisOdds.key, FieldQueryBuilder.create().name(FieldKeys.TennisOdds.key)
                        .parentSport(parentSport).path(FieldKeys.tennisKey(FieldKeys.TennisOdds.key)).type(OdsBean.class).sport(sport));
                request.addField("tennisStat", FieldQueryBuilder.create().name("tennisStat")
                        .parentSport(parentSport).path(FieldKeys.tennisKey("tennisStat")).type(TennisStat.class).sport(sport));
                request.addField("bookId", FieldQueryBuilder.create().name("bookId")
                        .parentSport(parentSport).path(FieldKeys.tennisKey("bookId")).type(String.class).sport(sport));

                request.addField("statusCode", FieldQueryBuilder.create().name("statusCode")
                        .parentSport(parentSport).path(FieldKeys.tennisKey("statusCode")).type(SingleNodeBean.class));

                break;
            // The soccer set has eight fields, including statistics, a heat map and event phrases,
            // but unlike the other three sets it has no statusCode entry.
            default:
                request.addField("score", FieldQueryBuilder.create().name("score")
                        .parentSport(parentSport).path(FieldKeys.soccerKey("score")).type(PsScore.class).sport(sport));
                request.addField("status", FieldQueryBuilder.create().name("status")
                        .parentSport(parentSport).path(FieldKeys.soccerKey("status")).type(PsStatus.class).sport(sport));
                request.addField("soccerScoreStatic", FieldQueryBuilder.create().name("soccerScoreStatic")
                        .parentSport(parentSport).path(FieldKeys.soccerKey("soccerScoreStatic")).type(FootballScore.class).sport(sport));
                request.addField(FieldKeys.SoccerOdds.key, FieldQueryBuilder.create().name(FieldKeys.SoccerOdds.key)
                        .parentSport(parentSport).path(FieldKeys.soccerKey(FieldKeys.SoccerOdds.key)).type(OdsBean.class).sport(sport));
                request.addField("statisticsSoccer", FieldQueryBuilder.create().name("statisticsSoccer")
                        .parentSport(parentSport).path(FieldKeys.soccerKey("statisticsSoccer")).type(FootballStatisticsSoccer.class).sport(sport));
                request.addField("thermalMapSoccer", FieldQueryBuilder.create().name("thermalMapSoccer")
                        .parentSport(parentSport).path(FieldKeys.soccerKey("thermalMapSoccer")).type(ThermalMapSoccer.class).sport(sport));
                request.addField("eventPhrase", FieldQueryBuilder.create().name("eventPhrase")
                        .parentSport(parentSport).path(FieldKeys.soccerKey("eventPhrase")).type(EventPhraseBean.class).sport(sport));
                request.addField("bookId", FieldQueryBuilder.create().name("bookId")
                        .parentSport(parentSport).path(FieldKeys.soccerKey("bookId")).type(String.class).sport(sport));

                break;
        }
    }

    /**
     * Registers a smaller set whose paths come from the status key helpers. Its fields carry no
     * sport(...) value, and sport alone serves as parentSport. A null request is ignored.
     */
    public static void addStatusFields(ScoreRequest request, int sport) {
        if (request == null) {
            return;
        }

        // Reused by the cases that compute a key once and pass it as key, name and path argument.
        String field;

        switch (sport) {
            // The baseball, basketball and tennis status sets each hold five fields: a score,
            // status, a match score, odds and statusCode, with no bookId or statistics.
            case 3:
                request.addField("baseballScore", FieldQueryBuilder.create().name("baseballScore")
                        .parentSport(sport).path(FieldKeys.baseballStatusKey("baseballScore")).type(BaseballScore.class));
                request.addField("status", FieldQueryBuilder.create().name("status")
                        .parentSport(sport).path(FieldKeys.baseballStatusKey("status")).type(PsStatus.class));
                request.addField("matchScoreBaseball", FieldQueryBuilder.create().name("matchScoreBaseball")
                        .parentSport(sport).path(FieldKeys.baseballStatusKey("matchScoreBaseball")).type(BaseballAllScore.class));
                request.addField(FieldKeys.BaseballOdds.key, FieldQueryBuilder.create().name(FieldKeys.BaseballOdds.key)
                        .parentSport(sport).path(FieldKeys.baseballStatusKey(FieldKeys.BaseballOdds.key)).type(OdsBean.class));

                request.addField("statusCode", FieldQueryBuilder.create().name("statusCode")
                        .parentSport(sport).path(FieldKeys.baseballStatusKey("statusCode")).type(SingleNodeBean.class));

                break;
            case 2:
                request.addField("score", FieldQueryBuilder.create().name("score")
                        .parentSport(sport).path(FieldKeys.basketballStatusKey("score")).type(PsScore.class));
                request.addField("status", FieldQueryBuilder.create().name("status")
                        .parentSport(sport).path(FieldKeys.basketballStatusKey("status")).type(PsStatus.class));
                request.addField("matchScoreBasketball", FieldQueryBuilder.create().name("matchScoreBasketball")
                        .parentSport(sport).path(FieldKeys.basketballStatusKey("matchScoreBasketball")).type(BasketballScore.class));
                request.addField(FieldKeys.BasketballOdds.key, FieldQueryBuilder.create().name(FieldKeys.BasketballOdds.key)
                        .parentSport(sport).path(FieldKeys.basketballStatusKey(FieldKeys.BasketballOdds.key)).type(OdsBean.class));

                request.addField("statusCode", FieldQueryBuilder.create().name("statusCode")
                        .parentSport(sport).path(FieldKeys.basketballStatusKey("statusCode")).type(SingleNodeBean.class));

                break;
            case 5:
                request.addField("tennisScore", FieldQueryBuilder.create().name("tennisScore")
                        .parentSport(sport).path(FieldKeys.tennisStatusKey("tennisScore")).type(TennisballScore.class));
                request.addField("status", FieldQueryBuilder.create().name("status")
                        .parentSport(sport).path(FieldKeys.tennisStatusKey("status")).type(PsStatus.class));
                request.addField("matchScoreTennis", FieldQueryBuilder.create().name("matchScoreTennis")
                        .parentSport(sport).path(FieldKeys.tennisStatusKey("matchScoreTennis")).type(TennisMatchScore.class));
                request.addField(FieldKeys.TennisOdds.key, FieldQueryBuilder.create().name(FieldKeys.TennisOdds.key)
                        .parentSport(sport).path(FieldKeys.tennisStatusKey(FieldKeys.TennisOdds.key)).type(OdsBean.class));

                request.addField("statusCode", FieldQueryBuilder.create().name("statusCode")
                        .parentSport(sport).path(FieldKeys.tennisStatusKey("statusCode")).type(SingleNodeBean.class));

                break;
            // Codes 101 to 104 each register one String field named events, differing only in
            // which FieldKeys events helper builds its path.
            case 101:
                field = "events";

                request.addField(field, FieldQueryBuilder.create().name(field).parentSport(sport)
                        .path(FieldKeys.sport101EventsKey(field)).type(String.class));

                break;
            case 102:
                field = "events";

                request.addField(field, FieldQueryBuilder.create().name(field).parentSport(sport)
                        .path(FieldKeys.sport102EventsKey(field)).type(String.class));

                break;
            case 103:
                field = "events";

                request.addField(field, FieldQueryBuilder.create().name(field).parentSport(sport)
                        .path(FieldKeys.sport103EventsKey(field)).type(String.class));

                break;
            case 104:
                field = "events";

                request.addField(field, FieldQueryBuilder.create().name(field).parentSport(sport)
                        .path(FieldKeys.sport104EventsKey(field)).type(String.class));

                break;
            // Soccer and every unmatched code get status, eventPhrase and odds but no score field,
            // unlike buildDefault, which holds score and soccerScoreStatic.
            default:
                request.addField("status", FieldQueryBuilder.create().name("status")
                        .parentSport(sport).path(FieldKeys.soccerStatusKey("status")).type(PsStatus.class));
                request.addField("eventPhrase", FieldQueryBuilder.create().name("eventPhrase")
                        .parentSport(sport).path(FieldKeys.soccerStatusKey("eventPhrase")).type(EventPhraseBean.class));

                field = FieldKeys.SoccerOdds.key;

                request.addField(field, FieldQueryBuilder.create().name(field)
                        .parentSport(sport).path(FieldKeys.soccerStatusKey(field)).type(OdsBean.class));
                break;
        }
    }

}
