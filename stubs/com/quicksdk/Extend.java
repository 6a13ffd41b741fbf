package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for QuickSDK's channel extras: channel types 0, logged upload nodes, and function 105
 * (the user centre), which answers with the signed-in account's uid.
 */
public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public int getParentChannelType() {
        return 0;
    }

    public int getChannelType() {
        return 0;
    }

    public void uploadNode(Activity activity, String type, String extent) {
        Log.i("QuickSDK", "uploadNode " + type + " " + extent);
    }

    public boolean isFunctionSupported(int functionType) {
        return functionType == 105;
    }

    public void callFunctionWithParamsCallBack(Activity activity, int functionType, BaseCallBack callBack) {
        if (User.getInstance().signedIn == null) {
            callBack.onFailed("not signed in");
            return;
        }
        try {
            callBack.onSuccess(new JSONObject().put("uid", User.getInstance().signedIn.getUID()));
        } catch (JSONException e) {
            callBack.onFailed(e.getMessage());
        }
    }
}
