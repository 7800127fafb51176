package com.lorleno.sports.user.ui.account.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.user.widget.PagedList;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lorleno.sports.user.data.MySystemMessageInfo;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.ui.account.activity.AudienceListActivity;
import com.lorleno.sports.user.ui.account.adapter.MySystemMessageAdapter;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;
import io.reactivex.disposables.Disposable;

/**
 * The system tab of "my messages": the system messages sent to the user, each opening its content
 * (AudienceListActivity). The answer's data is the message list, or a page whose records are the messages.
 */
public class MySystemMessageFragment extends Fragment {
    private final UserHttpApi api = new UserHttpApi();
    private MySystemMessageAdapter adapter;
    private Disposable request;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        adapter = new MySystemMessageAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((list, row, position) -> AudienceListActivity.start(requireActivity(), adapter.getItem(position)));
        return PagedList.create(requireContext(), adapter, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        request = api.getMySystemMessageList(new ResultCallback<String>() {
            @Override
            public void onSuccess(String body) {
                if (adapter != null) {
                    adapter.setNewData(parse(body));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    static List<MySystemMessageInfo> parse(String body) {
        List<MySystemMessageInfo> messages = new ArrayList<>();
        if (TextUtils.isEmpty(body)) {
            return messages;
        }
        JsonElement data = JsonParser.parseString(body).getAsJsonObject().get("data");
        if (data != null && data.isJsonObject()) {
            data = data.getAsJsonObject().get("records");
        }
        if (data != null && data.isJsonArray()) {
            JsonArray array = data.getAsJsonArray();
            Gson gson = new Gson();
            for (int i = 0; i < array.size(); i++) {
                messages.add(gson.fromJson(array.get(i), MySystemMessageInfo.class));
            }
        }
        return messages;
    }

    @Override
    public void onDestroyView() {
        if (request != null) {
            request.dispose();
        }
        adapter = null;
        super.onDestroyView();
    }
}
