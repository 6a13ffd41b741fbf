package com.quicksdk.notifier;

/**
 * Stand-in for QuickSDK's ExitNotifier: how its stand-in answers the game.
 */
public interface ExitNotifier {
    void onSuccess();

    void onFailed(String msg, String trace);
}
