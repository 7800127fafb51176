package request;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorleno.sports.baselib.data.response.MatchScheduleTodayResponse;

import io.reactivex.functions.Function;

/**
 * Reads a score list answer (its "data" as JSON text) into the list response of one sport. Strict:
 * an empty answer is an error; otherwise it gives an empty response, so that the list shows empty.
 */
public class RequestConfig implements Function<String, MatchScheduleTodayResponse> {
    private final boolean strict;
    private final int sportType;

    public RequestConfig(boolean strict, int sportType) {
        this.strict = strict;
        this.sportType = sportType;
    }

    @Override
    public MatchScheduleTodayResponse apply(String data) throws Exception {
        MatchScheduleTodayResponse response = TextUtils.isEmpty(data) ? null : new Gson().fromJson(data, MatchScheduleTodayResponse.class);
        if (response == null) {
            if (strict) {
                throw new IllegalStateException("empty score list answer for sport " + sportType);
            }
            response = new MatchScheduleTodayResponse();
        }
        return response;
    }
}
