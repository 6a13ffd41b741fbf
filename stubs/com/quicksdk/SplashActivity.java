package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for QuickSDK's splash screen: shows a plain view in getBackgroundColor(), then calls
 * onSplashStop().
 */
public abstract class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(getBackgroundColor());
        setContentView(view);
        view.post(this::onSplashStop);
    }

    public abstract void onSplashStop();

    public abstract int getBackgroundColor();
}
