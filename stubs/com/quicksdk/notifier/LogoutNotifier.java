package com.quicksdk.notifier;

/**
 * Stand-in for QuickSDK's LogoutNotifier: how its stand-in answers the game.
 */
public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String msg, String trace);
}
