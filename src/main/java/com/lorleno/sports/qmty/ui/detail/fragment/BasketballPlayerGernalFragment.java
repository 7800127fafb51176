package com.lorleno.sports.qmty.ui.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorleno.sports.baselib.api.data.BasketBallPlayerInfo;

/**
 * The general tab (概况) of a basketball player's page, in its plainest form: the player's names,
 * shirt number and position, as the page hands them in once they are loaded.
 */
public class BasketballPlayerGernalFragment extends Fragment {

    private BasketBallPlayerInfo playerInfo;
    private TextView text;

    public static BasketballPlayerGernalFragment newInstance(String playerId, String teamId) {
        return withIds(new BasketballPlayerGernalFragment(), playerId, teamId);
    }

    static <F extends BasketballPlayerGernalFragment> F withIds(F fragment, String playerId, String teamId) {
        Bundle args = new Bundle();
        args.putString("playerId", playerId);
        args.putString("teamId", teamId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        text = new TextView(inflater.getContext());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        show();
        return text;
    }

    public void setPlayerInfo(BasketBallPlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
        show();
    }

    private void show() {
        if (text != null && playerInfo != null) {
            text.setText("姓名  " + playerInfo.cnPlayerName + "\n英文名  " + playerInfo.enPlayerName
                    + "\n号码  " + playerInfo.shirtNumber + "\n位置  " + playerInfo.position);
        }
    }
}
