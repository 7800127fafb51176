package com.lorleno.sports.user.ui.account.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorleno.sports.baselib.data.UserAnchor;
import com.lorleno.sports.common.manager.UserManager;

/**
 * The anchor tab of the wealth page: the anchor level of the cached UserAnchor, its experience and
 * what is left to the next level.
 */
public class AnchorFragment extends Fragment {

    public static AnchorFragment newInstance() {
        return new AnchorFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView level = new TextView(requireContext());
        level.setTextSize(18);
        ProgressBar progress = new ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        TextView desc = new TextView(requireContext());
        root.addView(level);
        root.addView(progress);
        root.addView(desc);
        UserAnchor anchor = UserManager.getAnchor();
        if (anchor != null) {
            level.setText("主播等级 Lv" + anchor.getAnchorLevel());
            progress.setProgress((int) anchor.getExperiencePercentage());
            desc.setText("经验值 " + anchor.getAnchorExperience() + "，还需要 "
                    + anchor.getNextAnchorLevelDifferExperience() + " 经验值升级");
        }
        return root;
    }
}
