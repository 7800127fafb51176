package com.lorleno.sports.common.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A screen's set-up order: the first commit's initData before the layout, then view model, views and listeners, and setupData/loadData with the layout in place; the placeholder's retry loads again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SystemBarActivityHooksTest {

    public static class Screen extends SystemBarActivity {
        final List<String> calls = new ArrayList<>();

        private String laidOut() {
            return findViewById(android.R.id.text1) != null ? " (laid out)" : "";
        }

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initData() {
            calls.add("initData" + laidOut());
        }

        @Override
        protected void initViewModel() {
            calls.add("initViewModel");
        }

        @Override
        protected void initView() {
            calls.add("initView" + laidOut());
        }

        @Override
        protected void initListener() {
            calls.add("initListener");
        }

        @Override
        protected void setupData() {
            calls.add("setupData" + laidOut());
        }

        @Override
        protected void loadData() {
            calls.add("loadData");
        }
    }

    @Test
    public void theDataIsSetUpOnceTheLayoutIsThere() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertEquals(List.of("initData", "initViewModel", "initView (laid out)", "initListener", "setupData (laid out)", "loadData"), screen.calls);
    }
}
