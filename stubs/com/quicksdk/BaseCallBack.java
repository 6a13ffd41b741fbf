package com.quicksdk;

/**
 * Stand-in for QuickSDK's callback of Extend's functions.
 */
public interface BaseCallBack {
    void onSuccess(Object... jsonData);

    void onFailed(Object... jsonData);
}
