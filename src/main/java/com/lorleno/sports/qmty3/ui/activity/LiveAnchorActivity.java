/*
 * Push-notification settings screen for four esports games. initViews finds the views, builds a
 * basic and an advanced ScoreESportSetPushDialog for each game, and hides the rows of games that
 * are switched off. loadData fills the check boxes and summary texts from PushSettings.
 * bindListeners connects each entry row to its dialog, and each dialog's dismiss to refreshing
 * that row's summary. Check boxes write to PushSettings on click, and the layout-mode label also
 * updates from a LiveEventBus event. The remain dialog and push-count dialog are created fresh on
 * each click, while the eight per-game dialogs are built once and reused.
 */
package com.lorleno.sports.qmty3.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.qmty3.base.BaseESportsActivity;
import com.lorleno.sports.qmty3.widget.ScoreESportSetPushDialog;
import com.lorleno.sports.qmty3.widget.ScoreESportSetTypeSettingDialog;
import com.lorleno.sports.qmty3.widget.ScoreEsportPushDialog;
import com.lorleno.sports.qmty3.widget.ScoreEsportSetMatchRemainDialog;

import mh.LayoutIds;
import mh.IdRes2;

import toast.ToastUtils;

import app.common.PushSettings;
import app.common.HapticFeedback;

import switches.SportSwitch;

public class LiveAnchorActivity extends BaseESportsActivity {

    /**
     * Returned by getTitleBar; its action callback is the only way this screen finishes itself.
     */
    private CommonTitleBar titleBar;
    private TextView dotaCountView;
    private TextView lolCountView;
    private TextView csCountView;
    private TextView kogCountView;
    private TextView layoutModeView;
    /**
     * Rows found so that applySportVisibility can hide a game's entry when its switch is off.
     */
    private RelativeLayout dotaRow;
    private RelativeLayout lolRow;
    private RelativeLayout csRow;
    private RelativeLayout kogRow;
    private TextView remainModeView;
    private TextView dotaAdvancedView;
    private TextView lolAdvancedView;
    private TextView csAdvancedView;
    private TextView kogAdvancedView;
    private TextView pushCountView;
    private CheckBox scoreCardCheck;
    private CheckBox soundCheck;
    private CheckBox vibrateCheck;
    /**
     * Basic per-game dialogs, built with the advanced flag false in initViews and reused on every
     * open.
     */
    private ScoreESportSetPushDialog dotaDialog;
    private ScoreESportSetPushDialog lolDialog;
    private ScoreESportSetPushDialog csDialog;
    private ScoreESportSetPushDialog kogDialog;
    /**
     * Advanced per-game dialogs, built with the advanced flag true. Their dismiss handlers refresh
     * the advanced summary texts.
     */
    private ScoreESportSetPushDialog dotaAdvancedDialog;
    private ScoreESportSetPushDialog lolAdvancedDialog;
    private ScoreESportSetPushDialog csAdvancedDialog;
    private ScoreESportSetPushDialog kogAdvancedDialog;
    /**
     * Null until first opened, then replaced by a new instance on each click.
     */
    private ScoreEsportPushDialog pushDialog;
    private ScoreEsportSetMatchRemainDialog matchRemainDialog;


    private void showCsDialog(View view) {
        csDialog.show();
    }

    private void showKogDialog(View view) {
        kogDialog.show();
    }

    private void showLolDialog(View view) {
        lolDialog.show();
    }

    private void showDotaAdvancedDialog(View view) {
        dotaAdvancedDialog.show();
    }

    private void showLolAdvancedDialog(View view) {
        lolAdvancedDialog.show();
    }

    private void showCsAdvancedDialog(View view) {
        csAdvancedDialog.show();
    }

    /**
     * Reads the box after the click has toggled it, so the value stored is the new checked state.
     */
    private void onSoundChecked(View view) {
        PushSettings.setSoundEnabled(soundCheck.isChecked());
    }

    private void showKogAdvancedDialog(View view) {
        kogAdvancedDialog.show();
    }

    private void onRemainModeSet(String text) {
        remainModeView.setText(text);
    }

    /**
     * Creates a new dialog each time. Its listener receives the chosen mode text and shows it in
     * the row.
     */
    private void showMatchRemainDialog(View view) {//赛程提醒方式
        matchRemainDialog = new ScoreEsportSetMatchRemainDialog(LiveAnchorActivity.this);
        matchRemainDialog.setListener(this::onRemainModeSet);
        matchRemainDialog.show();
    }

    /**
     * Runs on every dismiss, so the count refreshes and the success toast appears however the
     * dialog was closed.
     */
    private void onPushDialogDismiss(DialogInterface dialogInterface) {
        pushCountView.setText(pushDialog.getCountText());
        ToastUtils.show("设置成功");
    }

    private void showPushDialog(View view) {
        pushDialog = new ScoreEsportPushDialog(LiveAnchorActivity.this);
        pushDialog.setOnDismissListener(this::onPushDialogDismiss);
        pushDialog.show();
    }

    /**
     * Both entries open the same screen and differ only in the "type" extra, 1 or 2.
     */
    private void openVhTypeOne(View view) {
        startActivity(new Intent(context, VHActivity.class)
                .putExtra("type", 1));
    }

    private void openVhTypeTwo(View view) {
        startActivity(new Intent(context, VHActivity.class)
                .putExtra("type", 2));
    }

    private void openActCenter(View view){//活动中心
        startActivity(new Intent(context,ActCenLiActivity.class));
    }
    
    /**
     * Like the sound and score-card boxes, this saves the box's new state as soon as it is
     * clicked.
     */
    private void onVibrateChecked(View view) {
        PushSettings.setVibrateEnabled(vibrateCheck.isChecked());
    }

    /**
     * Each dismiss handler copies its dialog's count text into the matching row. This replaces the
     * count/total text that loadData wrote.
     */
    private void onDotaDismiss(DialogInterface dialogInterface) {
        dotaCountView.setText(dotaDialog.getCountText());
    }

    private void onCsDismiss(DialogInterface dialogInterface) {
        csCountView.setText(csDialog.getCountText());
    }

    private void onLolDismiss(DialogInterface dialogInterface) {
        lolCountView.setText(lolDialog.getCountText());
    }

    private void onKogDismiss(DialogInterface dialogInterface) {
        kogCountView.setText(kogDialog.getCountText());
    }

    private void onDotaAdvancedDismiss(DialogInterface dialogInterface) {
        dotaAdvancedView.setText(dotaAdvancedDialog.getCountText());
    }

    private void onLolAdvancedDismiss(DialogInterface dialogInterface) {
        lolAdvancedView.setText(lolAdvancedDialog.getCountText());
    }

    /**
     * A null activity returns without starting anything.
     */
    public static void start(Activity activity) {
        if (null == activity) {
            return;
        }
        Intent intent = new Intent(activity, LiveAnchorActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * Needs initViews to have run first, since every check box, dialog and view used here is
     * created or found there; a null one would throw at the listener call.
     */
    @Override
    protected void bindListeners() {
        titleBar.setListener(this::onTitleBarAction);
        scoreCardCheck.setOnClickListener(this::onScoreCardChecked);
        soundCheck.setOnClickListener(this::onSoundChecked);
        vibrateCheck.setOnClickListener(this::onVibrateChecked);
        dotaDialog.setOnDismissListener(this::onDotaDismiss);
        csDialog.setOnDismissListener(this::onCsDismiss);
        lolDialog.setOnDismissListener(this::onLolDismiss);
        kogDialog.setOnDismissListener(this::onKogDismiss);
        dotaAdvancedDialog.setOnDismissListener(this::onDotaAdvancedDismiss);
        lolAdvancedDialog.setOnDismissListener(this::onLolAdvancedDismiss);
        csAdvancedDialog.setOnDismissListener(this::onCsAdvancedDismiss);
        kogAdvancedDialog.setOnDismissListener(this::onKogAdvancedDismiss);

        findViewById(IdRes2.layout_mode_entry).setOnClickListener(this::showTypeSettingDialog);
        findViewById(IdRes2.dota_push_entry).setOnClickListener(this::showDotaDialog);
        findViewById(IdRes2.lol_push_entry).setOnClickListener(this::showLolDialog);
        findViewById(IdRes2.cs_push_entry).setOnClickListener(this::showCsDialog);
        findViewById(IdRes2.kog_push_entry).setOnClickListener(this::showKogDialog);
        findViewById(IdRes2.dota_advanced_entry).setOnClickListener(this::showDotaAdvancedDialog);
        findViewById(IdRes2.lol_advanced_entry).setOnClickListener(this::showLolAdvancedDialog);
        findViewById(IdRes2.cs_advanced_entry).setOnClickListener(this::showCsAdvancedDialog);
        findViewById(IdRes2.kog_advanced_entry).setOnClickListener(this::showKogAdvancedDialog);
        findViewById(IdRes2.remain_mode_entry).setOnClickListener(this::showMatchRemainDialog);
        findViewById(IdRes2.push_count_entry).setOnClickListener(this::showPushDialog);
        findViewById(IdRes2.vh_type_one_entry).setOnClickListener(this::openVhTypeOne);
        findViewById(IdRes2.vh_type_two_entry).setOnClickListener(this::openVhTypeTwo);
        findViewById(IdRes2.act_center_entry).setOnClickListener(this::openActCenter);
        // The three check boxes also get haptic feedback on top of their click listeners.
        HapticFeedback.INSTANCE.register(scoreCardCheck, soundCheck, vibrateCheck);
    }

    private void showTypeSettingDialog(View view) {
        // Builds a new dialog on each click. The label is refreshed through the
        // KEY_change_esport_Typesetting event, not through a dismiss callback.
        new ScoreESportSetTypeSettingDialog(context).show();
    }

    /**
     * Only title-bar action 2 closes the screen; any other action is ignored.
     */
    private void onTitleBarAction(View view, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }

    private void onScoreCardChecked(View view) {
        PushSettings.setScoreCardEnabled(scoreCardCheck.isChecked());
    }

    private void showDotaDialog(View view) {
        dotaDialog.show();
    }


    private void onCsAdvancedDismiss(DialogInterface dialogInterface) {
        csAdvancedView.setText(csAdvancedDialog.getCountText());
    }

    private void onKogAdvancedDismiss(DialogInterface dialogInterface) {
        kogAdvancedView.setText(kogAdvancedDialog.getCountText());
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_esport_push_setting;
    }

    @Override
    protected void loadData() {
        // Each check box shows its stored flag. The basic rows show getSelectedCount and the
        // advanced rows show getMaxCount, each over a fixed total per game; for example, 3
        // selected DOTA items appear as "3/4".
        scoreCardCheck.setChecked(PushSettings.isScoreCardEnabled());
        soundCheck.setChecked(PushSettings.isSoundEnabled());
        vibrateCheck.setChecked(PushSettings.isVibrateEnabled());
        dotaCountView.setText(PushSettings.getDotaSetting(false).getSelectedCount() + "/4");
        lolCountView.setText(PushSettings.getLolSetting(false).getSelectedCount() + "/6");
        csCountView.setText(PushSettings.getCsSetting(false).getSelectedCount() + "/4");
        kogCountView.setText(PushSettings.getKogSetting(false).getSelectedCount() + "/6");

        dotaAdvancedView.setText(PushSettings.getDotaSetting(true).getMaxCount() + "/5");
        lolAdvancedView.setText(PushSettings.getLolSetting(true).getMaxCount() + "/7");
        csAdvancedView.setText(PushSettings.getCsSetting(true).getMaxCount() + "/5");
        kogAdvancedView.setText(PushSettings.getKogSetting(true).getMaxCount() + "/7");

        pushCountView.setText(PushSettings.getRemainMatchCount() + "/2");
        // The stored push mode is turned into its display name before it is shown.
        remainModeView.setText(PushSettings.getPushModeName(PushSettings.getPushMode()));
        // Uses the same two labels as updateLayoutModeText, so both paths display the setting the
        // same way.
        layoutModeView.setText(PushSettings.isProfessionalLayout() ? "专业竖版" : "传统横版");
    }

    @Override
    protected void initViewModels() {
    }

    @Override
    protected void initViews() {
        titleBar = findView(IdRes2.title_bar);
        dotaCountView = findView(IdRes2.dota_push_count);
        lolCountView = findView(IdRes2.lol_push_count);
        csCountView = findView(IdRes2.cs_push_count);
        kogCountView = findView(IdRes2.kog_push_count);
        layoutModeView = findView(IdRes2.layout_mode);
        dotaRow = findView(IdRes2.dota_push_row);
        lolRow = findView(IdRes2.lol_push_row);
        csRow  = findView(IdRes2.cs_push_row);
        kogRow = findView(IdRes2.kog_push_row);
        remainModeView = findView(IdRes2.remain_mode);

        dotaAdvancedView = findView(IdRes2.dota_advanced_count);
        lolAdvancedView = findView(IdRes2.lol_advanced_count);
        csAdvancedView = findView(IdRes2.cs_advanced_count);
        kogAdvancedView = findView(IdRes2.kog_advanced_count);
        pushCountView = findView(IdRes2.push_count);

        scoreCardCheck = findView(IdRes2.score_card_check);
        soundCheck = findView(IdRes2.sound_check);
        vibrateCheck = findView(IdRes2.vibrate_check);

        // The last argument is the advanced flag: false for these four and true for the four
        // below, which is the only difference between the two sets.
        dotaDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.DOTA.code, false);
        lolDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.LOL.code, false);
        csDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.CS.code, false);
        kogDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.KOG.code, false);

        dotaAdvancedDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.DOTA.code, true);
        lolAdvancedDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.LOL.code, true);
        csAdvancedDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.CS.code, true);
        kogAdvancedDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.KOG.code, true);
        // Must run after the rows are found above, because it hides them.
        applySportVisibility();
    }
    /**
     * Each disabled game loses both its push row and the divider under it, so no empty gap
     * remains.
     */
    private void applySportVisibility() {
        if (!SportSwitch.dotaEnabled()) {
            dotaRow.setVisibility(View.GONE);
            findView(IdRes2.dota_push_divider).setVisibility(View.GONE);
        }
        if (!SportSwitch.lolEnabled()) {
            lolRow.setVisibility(View.GONE);
            findView(IdRes2.lol_push_divider).setVisibility(View.GONE);
        }
        if (!SportSwitch.csEnabled()) {
            csRow.setVisibility(View.GONE);
            findView(IdRes2.cs_push_divider).setVisibility(View.GONE);
        }
        if (!SportSwitch.kogEnabled()) {
            kogRow.setVisibility(View.GONE);
            findView(IdRes2.kog_push_divider).setVisibility(View.GONE);
        }
    }

    @Override
    protected void observeEvents() {
        // The observer is tied to this activity's lifecycle and receives the new layout choice,
        // where true means the professional layout.
        LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class).
                observe(this, this::updateLayoutModeText);


    }
    private void updateLayoutModeText(Boolean professional) {
        // Uses the same mapping as loadData: true gives 专业竖版 and false gives 传统横版.
        this.layoutModeView.setText(professional ? "专业竖版" : "传统横版");
    }
}
