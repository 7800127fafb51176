/*
 * Builds a profile screen whose layout and views are found by resource name at run time, then runs
 * fifteen fixed helper sequences in a set order while the activity is created. Each runProfileStep
 * method makes new helper objects on every call, so no field of this class carries data from one
 * step to the next. The action button reads the input, checkbox, spinner and radio group, reruns
 * step 9 or step 8, shows a summary, saves the type and mode with a timestamp to private
 * preferences, and clears the status after a short delay. onResume reruns step 9 and shows the
 * saved values, so on first launch it replaces the scene text that onCreate put in the status
 * view.
 */
package com.lorleno.sports.user.ui.login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.pipeline.CacheIndex;
import app.pipeline.CacheWarmer;
import app.pipeline.ChannelSelector;
import app.pipeline.ContentLoader;
import app.pipeline.GraphDrawerH;
import app.pipeline.IconHelper;
import app.pipeline.IndexModule;
import app.pipeline.LayoutHelper;
import app.pipeline.StageRunnerC;
import app.pipeline.StageRunnerD;
import app.pipeline.StageRunnerF;
import app.pipeline.StageRunnerG;

/**
 * Declares no fields; the click handlers share state only through final locals captured in
 * onCreate, and preferences carry the last action across restarts.
 */
public class ProFileProfileActivity extends Activity {

    /**
     * Seventh step in onCreate; the drawer goes through start and stop before update, release and
     * clear, and the runner's prepare, refresh and render come after all drawer calls.
     */
    private void runProfileStep1() {
        GraphDrawerH graphDrawer = new GraphDrawerH();
        StageRunnerF stageRunner = new StageRunnerF();

        graphDrawer.init();
        // In every step of this class stageRunner.setup() is the second call, after the helper's
        // first call, and nothing outside each method enforces that order.
        stageRunner.setup();
        graphDrawer.start();
        graphDrawer.stop();
        graphDrawer.update();
        graphDrawer.release();
        graphDrawer.clear();
        stageRunner.prepare();
        stageRunner.refresh();
        stageRunner.render();
    }

    /**
     * Eighth step in onCreate; the runner's attach, detach and apply run only after the selector's
     * whole select-to-disconnect sequence.
     */
    private void runProfileStep2() {
        ChannelSelector channelSelector = new ChannelSelector();
        StageRunnerF stageRunner = new StageRunnerF();

        channelSelector.select();
        stageRunner.setup();
        channelSelector.deselect();
        channelSelector.scan();
        channelSelector.connect();
        channelSelector.disconnect();
        stageRunner.attach();
        stageRunner.detach();
        stageRunner.apply();
    }

    /**
     * Fourth step in onCreate, between step 15 and step 13.
     */
    private void runProfileStep3() {
        IndexModule indexModule = new IndexModule();
        StageRunnerF stageRunner = new StageRunnerF();

        indexModule.open();
        stageRunner.setup();
        indexModule.seek();
        indexModule.close();
        indexModule.rewind();
        stageRunner.detach();
        stageRunner.apply();
        stageRunner.measure();
    }

    /**
     * Fourteenth of the fifteen steps in onCreate; StageRunnerD runs from start through finish
     * before StageRunnerF's layout, draw and reset.
     */
    private void runProfileStep4() {
        StageRunnerD stageRunnerD = new StageRunnerD();
        StageRunnerF stageRunner = new StageRunnerF();

        stageRunnerD.start();
        stageRunner.setup();
        stageRunnerD.advance();
        stageRunnerD.settle();
        stageRunnerD.resume();
        stageRunnerD.suspend();
        stageRunnerD.flush();
        stageRunnerD.finish();
        stageRunner.layout();
        stageRunner.draw();
        stageRunner.reset();
    }

    /**
     * Thirteenth step in onCreate; the runner's init and scan follow the warmer's evict.
     */
    private void runProfileStep5() {
        CacheWarmer cacheWarmer = new CacheWarmer();
        StageRunnerF stageRunner = new StageRunnerF();

        cacheWarmer.warm();
        stageRunner.setup();
        cacheWarmer.preload();
        cacheWarmer.prefetch();
        cacheWarmer.invalidate();
        cacheWarmer.expire();
        cacheWarmer.evict();
        stageRunner.init();
        stageRunner.scan();
    }

    /**
     * Last of the fifteen steps in onCreate, so its commit is the final helper call before the
     * views are wired.
     */
    private void runProfileStep6() {
        StageRunnerC stageRunnerC = new StageRunnerC();
        StageRunnerF stageRunner = new StageRunnerF();

        stageRunnerC.flushBuffer();
        stageRunner.setup();
        stageRunnerC.advance();
        stageRunnerC.rewind();
        stageRunnerC.skip();
        stageRunnerC.complete();
        stageRunner.reset();
        stageRunner.stop();
        stageRunner.commit();
    }

    /**
     * Tenth step in onCreate.
     */
    private void runProfileStep7() {
        StageRunnerG stageRunnerG = new StageRunnerG();
        StageRunnerF stageRunner = new StageRunnerF();

        stageRunnerG.pump();
        stageRunner.setup();
        stageRunnerG.drain();
        stageRunnerG.push();
        stageRunnerG.pull();
        stageRunnerG.poll();
        stageRunnerG.trim();
        stageRunner.index();
        stageRunner.layout();
    }

    /**
     * Second step in onCreate, and rerun with new objects by the action button when the checkbox
     * is unchecked or missing and by the retry button. The runner's bind, validate, publish and
     * sync happen while the drawer is between start and stop.
     */
    private void runProfileStep8() {
        GraphDrawerH graphDrawer = new GraphDrawerH();
        StageRunnerF stageRunner = new StageRunnerF();

        graphDrawer.init();
        stageRunner.setup();
        graphDrawer.load();
        graphDrawer.reload();
        graphDrawer.render();
        graphDrawer.update();
        graphDrawer.attach();
        graphDrawer.start();
        stageRunner.bind();
        stageRunner.validate();
        stageRunner.publish();
        stageRunner.sync();
        graphDrawer.stop();
        graphDrawer.release();
    }

    /**
     * First step in onCreate, and also rerun by onResume and by the action button when the
     * checkbox is checked; on first launch it therefore runs twice, once from onCreate and once
     * from onResume.
     */
    private void runProfileStep9() {
        IconHelper iconHelper = new IconHelper();
        StageRunnerF stageRunner = new StageRunnerF();

        iconHelper.load();
        stageRunner.setup();
        iconHelper.scale();
        iconHelper.tint();
        iconHelper.cache();
        stageRunner.publish();
        stageRunner.hold();
        stageRunner.init();
    }

    /**
     * Twelfth step in onCreate.
     */
    private void runProfileStep10() {
        LayoutHelper layoutHelper = new LayoutHelper();
        StageRunnerF stageRunner = new StageRunnerF();

        layoutHelper.inflate();
        stageRunner.setup();
        layoutHelper.align();
        layoutHelper.pad();
        layoutHelper.center();
        layoutHelper.wrap();
        layoutHelper.stack();
        stageRunner.prepare();
        stageRunner.detach();
        stageRunner.reset();
    }

    /**
     * Eleventh step in onCreate.
     */
    private void runProfileStep11() {
        ContentLoader contentLoader = new ContentLoader();
        StageRunnerF stageRunner = new StageRunnerF();

        contentLoader.begin();
        stageRunner.setup();
        contentLoader.pump();
        contentLoader.stream();
        contentLoader.buffer();
        contentLoader.finish();
        stageRunner.clear();
        stageRunner.unbind();
        stageRunner.load();
    }

    /**
     * Ninth step in onCreate; it uses its own IconHelper, separate from the one step 9 creates.
     */
    private void runProfileStep12() {
        IconHelper iconHelper = new IconHelper();
        StageRunnerF stageRunner = new StageRunnerF();

        iconHelper.load();
        stageRunner.setup();
        iconHelper.colorize();
        iconHelper.rotate();
        iconHelper.tint();
        iconHelper.mirror();
        iconHelper.crop();
        stageRunner.measure();
        stageRunner.track();
    }

    /**
     * Fifth step in onCreate; the runner's sync, measure and publish run after the drawer's detach
     * but before its stop and release.
     */
    private void runProfileStep13() {
        GraphDrawerH graphDrawer = new GraphDrawerH();
        StageRunnerF stageRunner = new StageRunnerF();

        graphDrawer.init();
        stageRunner.setup();
        graphDrawer.prepare();
        graphDrawer.bind();
        graphDrawer.start();
        graphDrawer.detach();
        stageRunner.sync();
        stageRunner.measure();
        stageRunner.publish();
        graphDrawer.stop();
        graphDrawer.release();
    }

    /**
     * Sixth step in onCreate.
     */
    private void runProfileStep14() {
        CacheIndex cacheIndex = new CacheIndex();
        StageRunnerF stageRunner = new StageRunnerF();

        cacheIndex.rebuild();
        stageRunner.setup();
        cacheIndex.lookup();
        cacheIndex.insert();
        cacheIndex.remove();
        cacheIndex.compact();
        stageRunner.update();
        stageRunner.detach();
    }

    /**
     * Third step in onCreate.
     */
    private void runProfileStep15() {
        GraphDrawerH graphDrawer = new GraphDrawerH();
        StageRunnerF stageRunner = new StageRunnerF();

        graphDrawer.init();
        stageRunner.setup();
        graphDrawer.load();
        graphDrawer.scroll();
        graphDrawer.zoom();
        graphDrawer.pan();
        graphDrawer.reload();
        graphDrawer.fade();
        stageRunner.clear();
        stageRunner.enqueue();
        stageRunner.reset();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name is packaged; the activity then sets
        // no content view and only logs, and the view code below relies on its zero and null
        // checks to cope.
        int layoutId = getResources().getIdentifier("pro_activity_file_profile", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProFileProfileActivity", "Layout not found: pro_activity_file_profile");
        }
        // The scene extra is optional; a null value is logged and shown as default.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ProFileProfileActivity", "ProFileProfileActivity created, scene=" + (scene != null ? scene : "default"));
        // Fixed run order of the fifteen steps; reordering changes only the order of helper calls,
        // since no field of this class links them.
        runProfileStep9();
        runProfileStep8();
        runProfileStep15();
        runProfileStep3();
        runProfileStep13();
        runProfileStep14();
        runProfileStep1();
        runProfileStep2();
        runProfileStep12();
        runProfileStep7();
        runProfileStep11();
        runProfileStep10();
        runProfileStep5();
        runProfileStep4();
        runProfileStep6();
    // Views are looked up by name; a missing id yields 0 and the view is skipped
    int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
    int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
    int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
    int etId = getResources().getIdentifier("et_input", "id", getPackageName());
    int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
    int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
    int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
    int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
    // rbAId and rbBId are never looked up as views; they are only compared with the radio group's
    // checked id.
    int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
    int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each cast assumes the view with that name has the matching widget type; a mismatch
        // throws ClassCastException out of onCreate, because these lookups are outside any try.
        final TextView tvStatus = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progress = pbId != 0 ? findViewById(pbId) : null;
        final EditText etInput = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cbEnable = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rgMode = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // Bound to the main looper so the delayed reset posted from the worker thread touches
        // views on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // One-element array acting as a counter that the anonymous listeners can capture and
        // increment; it numbers clicks so that only the latest click's delayed reset takes effect.
        final int[] clickSeq = new int[1];
        // Same preference file name that onResume reads back.
        final SharedPreferences prefs = getSharedPreferences("ProFileProfileActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            // On first launch onResume runs right after onCreate and overwrites this text with
            // idle or the last saved action.
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // Once the adapter is set the spinner selects the first item, alpha, so the handler's
            // type falls back to none mainly when the spinner view is missing.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnId != 0) {
            View btn = (View) findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views give neutral values: an empty string, enabled false,
                            // type none.
                            String v1 = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            int selId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // getCheckedRadioButtonId returns NO_ID (-1) when nothing is checked,
                            // and getIdentifier gives 0 for a missing id, so an empty or missing
                            // group never matches and yields none; checking rb_b yields B.
                            String mode = selId == rbAId ? "A" : (selId == rbBId ? "B" : "none");
                            // The checkbox picks which step reruns: checked runs step 9, unchecked
                            // or missing runs step 8.
                            if (enabled) {
                                runProfileStep9();
                            } else {
                                runProfileStep8();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + v1 + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply() writes in the background; onResume reads these three keys
                            // back and treats last_action_ts above 0 as proof that an action
                            // happened.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Reset the status on the main thread after a short random delay
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 plus 0 to 399 ms, so 200 to 599 ms in all; an
                                        // interrupt just ends the wait early.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A later click has raised clickSeq meanwhile, so this
                                            // reset is stale and dropped; after two quick clicks
                                            // only the reset carrying seq 2 clears the status and
                                            // hides the progress view.
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("ProFileProfileActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception stops the handler where it occurs; for example, if the
                            // step throws, the status text, progress view and preferences stay
                            // unchanged.
                            Log.w("ProFileProfileActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View retry = (View) findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns step 8 only; it leaves the preferences, the progress
                            // view and clickSeq untouched.
                            runProfileStep8();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProFileProfileActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, including the first one right after onCreate.
            runProfileStep9();
            SharedPreferences prefs = getSharedPreferences("ProFileProfileActivity", MODE_PRIVATE);
            // The default 0 means no action has been saved yet and leads to idle; after an action
            // with type beta and mode A the status reads last=<millis> type=beta mode=A.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // Looked up again here because onCreate keeps its views in locals, not fields.
            int tvResume = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvResume != 0 ? (TextView) findViewById(tvResume) : null;
            if (tv != null) {
                String status = ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle";
                tv.setText(status);
            }
        } catch (Exception e) {
            // Any failure is only logged, and the status view keeps its previous text.
            Log.w("ProFileProfileActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
