package request;

import com.lorleno.sports.qmty.ui.c.bean.MatchListOdsResponse;

import java.util.ArrayList;

/** What a score list gets when its odds request fails: a reply with no matches. */
public class DataSchedulers {

    public static MatchListOdsResponse defaultResponse() {
        MatchListOdsResponse response = new MatchListOdsResponse();
        response.dataList = new ArrayList<>();
        return response;
    }
}
