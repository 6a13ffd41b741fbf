package com.quicksdk.notifier;

/**
 * Stand-in for QuickSDK's InitNotifier: how its stand-in answers the game.
 */
public interface InitNotifier {
    void onSuccess();

    void onFailed(String msg, String trace);
}
