/*
 * Marks the activity as destroyed once onDestroy runs, so background tasks can check isDestory and
 * stop.
 */
package com.syvitro.hanumanchalisa.ui.activity;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    private boolean isDestory;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
    }

    public boolean isDestory() {
        return isDestory;
    }
}
