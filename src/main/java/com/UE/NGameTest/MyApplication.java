/*
 * Application class whose startup is exactly QuickSdkApplication's.
 */
package com.UE.NGameTest;

import com.quicksdk.QuickSdkApplication;

public class MyApplication extends QuickSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
    
}
