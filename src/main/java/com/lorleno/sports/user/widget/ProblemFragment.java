package com.lorleno.sports.user.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorleno.sports.baselib.widget.StickyExpandListview;
import com.lorleno.sports.user.data.ProblemData;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.help.HelpFeedbackAdapter;
import app.res.LayoutRes2;

/**
 * Common problems: groups of questions with their answers, read from assets/user_problems.json,
 * shown in an expandable list whose group header sticks to the top.
 */
public class ProblemFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StickyExpandListview listView = new StickyExpandListview(requireContext());
        HelpFeedbackAdapter adapter = new HelpFeedbackAdapter(listView);
        listView.setAdapter(adapter);
        listView.setHeaderView(inflater.inflate(LayoutRes2.item_problem_group, listView, false));
        adapter.setProblems(loadProblems());
        return listView;
    }

    private List<ProblemData> loadProblems() {
        try (Reader reader = new InputStreamReader(requireContext().getAssets().open("user_problems.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<ProblemData>>() {
            }.getType());
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
