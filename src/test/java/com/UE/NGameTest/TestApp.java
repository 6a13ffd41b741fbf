/*
 * Shared test helpers: startMain sets up a MainActivity and then clears ShadowLog, so sent and
 * logged return only the messages a test causes after startup.
 */
package com.UE.NGameTest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The app as its tests start it, and what it has sent to Unity. */
class TestApp {
    static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLog.clear();
        return activity;
    }

    /** Each message to Unity as "receiver.method: text", in the order sent. */
    static List<String> sent() {
        return logged("Unity");
    }

    /** The messages logged under tag, in order. */
    static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
