/*
 * Test screen with two buttons, each of which throws a runtime exception when clicked. The other
 * hooks are empty, and the handler field is not used by the shown code.
 */
package com.lorleno.sports1.app.ui.test;

import android.os.Handler;
import android.view.View;

import com.lorleno.sports.R;
import com.lorleno.sports.common.base.SystemBarActivity;

public class TestActivity extends SystemBarActivity {

    private Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.b;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initContent() {

        findViewById(R.id.k).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // Index 1 is past the end of this one-element array, so the click throws
                // ArrayIndexOutOfBoundsException.
                int[] values = {1};
                System.out.println(values[1]);

            }
        });
        findViewById(R.id.o).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // data is null, so calling toUpperCase() throws NullPointerException.
                String data = null;
                System.out.println(data.toUpperCase());
            }
        });
    }

    @Override
    protected void onViewClick(View view) {

    }
}
