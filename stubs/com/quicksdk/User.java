package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

/**
 * Stand-in for QuickSDK's sign-in service. login signs in the account that a test or a try put in
 * with setAccount, or fails when there is none; a different account put in while one is signed in
 * is a switch. Role reports are only logged.
 */
public class User {
    private static final User instance = new User();
    private UserInfo account;
    UserInfo signedIn;

    public static User getInstance() {
        return instance;
    }

    /** The account that the next login signs in; null for none. */
    public void setAccount(UserInfo userInfo) {
        account = userInfo;
    }

    public void login(Activity activity) {
        QuickSDK sdk = QuickSDK.getInstance();
        if (account == null) {
            sdk.loginNotifier.onFailed("no account", "");
        } else if (signedIn != null && signedIn != account) {
            signedIn = account;
            sdk.switchAccountNotifier.onSuccess(account);
        } else {
            signedIn = account;
            sdk.loginNotifier.onSuccess(account);
        }
    }

    public void logout(Activity activity) {
        if (signedIn == null) {
            QuickSDK.getInstance().logoutNotifier.onFailed("not signed in", "");
        } else {
            signedIn = null;
            QuickSDK.getInstance().logoutNotifier.onSuccess();
        }
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Log.i("QuickSDK", "setGameRoleInfo isCreate=" + isCreate + " " + roleInfo);
    }
}
