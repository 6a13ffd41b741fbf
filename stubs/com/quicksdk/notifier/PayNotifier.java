package com.quicksdk.notifier;

/**
 * Stand-in for QuickSDK's PayNotifier: how its stand-in answers the game.
 */
public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onFailed(String cpOrderID, String message, String trace);

    void onCancel(String cpOrderID);
}
