/*
 * Shows the splash layout, sets up Firebase, seeds the initial chant through the ChantModal view
 * model, and after 2000 ms opens MainActivity and closes itself.
 */
package com.syvitro.hanumanchalisa.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.google.firebase.FirebaseApp;
import com.syvitro.hanumanchalisa.R;
import com.syvitro.hanumanchalisa.utility.Utility;
import com.syvitro.hanumanchalisa.viewmodal.ChantModal;

public class SplashActivity extends BaseActivity
{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        FirebaseApp.initializeApp(this);
        // call view model
        final ChantModal chantModal = ViewModelProviders.of(this).get(ChantModal.class);

        Utility.insertInitialChant(this, chantModal);

        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // When isDestory() reports true, the delayed task stops here and starts no
                // activity.
                if (isDestory())
                    return;

                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 2000);
    }
}
