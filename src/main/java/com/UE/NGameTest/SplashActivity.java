/*
 * QuickSDK splash screen shown on a white background. When it stops, it starts MainActivity and
 * finishes itself, so back does not return to it.
 */
package com.UE.NGameTest;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends com.quicksdk.SplashActivity {
    /**
     * 闪屏结束后的回调，跳转到主界面
     */
    @Override
    public void onSplashStop() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public int getBackgroundColor() {
        //返回白色作为背景色
        return Color.WHITE;
    }

}
