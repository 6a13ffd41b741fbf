package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's player: each message meant for the game becomes one log line
 * under the tag "Unity", so every answer to the game can be read.
 */
public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Unity itself would instead call method on the named gameObject.
        Log.i("Unity", gameObject + "." + method + ": " + message);
    }
}
