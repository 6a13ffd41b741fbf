/*
 * Runs MainActivity's QuickSDK calls against the com.quicksdk classes on the test path, which log
 * their work under the QuickSDK tag and let a test set the account or the payment result. Messages
 * for Unity are read back through TestApp.sent, in order. After each test, signOut restores the
 * default locale, the receiver name and a signed-out user. These are shared between tests, so a
 * later test would otherwise see them.
 */
package com.UE.NGameTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;

import com.quicksdk.Payment;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The game's calls that go to QuickSDK, answered by its stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuickSdkJobsTest {
    private final MainActivity activity = TestApp.startMain();

    @After
    public void signOut() {
        Locale.setDefault(Locale.US);
        MainActivity.SDKSetReceiverName("SDKMan");
        User.getInstance().setAccount(null);
        User.getInstance().logout(activity);
    }

    private static UserInfo account(String uid) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setToken("session-" + uid);
        userInfo.setUserName("name-" + uid);
        userInfo.setChannelToken("channel-" + uid);
        return userInfo;
    }

    /**
     * Rebuilds the expected login text: two zeros, then the account's four fields, joined by bars,
     * and after them the product code, 816, 816 and the uid, joined by commas.
     */
    private static String token(String uid) {
        return "0|0|" + uid + "|session-" + uid + "|name-" + uid + "|channel-" + uid
                + "|YOUR_QUICK_SDK_PRODUCT_CODE,816,816," + uid;
    }

    @Test
    public void signInSwitchAndSignOutAnswerTheNamedReceiver() {
        // The token's digits stay ASCII on a phone set to Persian, whose own digits differ.
        Locale.setDefault(new Locale("fa"));
        // With no account set the first login fails; once u1 is set, the next login succeeds, and
        // a switch then reports u2.
        MainActivity.SDKLogin();
        User.getInstance().setAccount(account("u1"));
        MainActivity.SDKLogin();
        User.getInstance().setAccount(account("u2"));
        MainActivity.SDKChangeAccount();
        MainActivity.SDKLogout();
        // The new receiver name changes only the target of later messages; the account set before
        // logout, u2, signs in again.
        MainActivity.SDKSetReceiverName("GameRoot");
        MainActivity.SDKLogin();
        assertEquals(Arrays.asList(
                "SDKMan.LoginFailCallBack: login fail",
                "SDKMan.LoginSuccessCallBack: " + token("u1"),
                "SDKMan.SwitchAccountSuccessCallBack: " + token("u2"),
                "SDKMan.LogoutSuccessCallBack: success",
                "GameRoot.LoginSuccessCallBack: " + token("u2")), TestApp.sent());
    }

    @Test
    public void roleReportsReachTheSdk() {
        // The expected log shows that create sends isCreate=true with balance 0 even though 99 is
        // passed, while submit and upgrade pass the balance through; the two-argument
        // SDKSubmitData goes to uploadNode instead.
        MainActivity.SDKCreateRole("1", "S1", "n", "r1", "Role", "10", "99", "P", "v2", "1700", "x");
        MainActivity.SDKSubmitData("1", "S1", "n", "r1", "Role", "11", "99", "P", "v2", "1700", "x");
        MainActivity.SDKUpgradeData("1", "S1", "n", "r1", "Role", "12", "98", "P", "v2", "1700", "x");
        MainActivity.SDKSubmitData("enterGame", "lobby");
        List<String> log = TestApp.logged("QuickSDK");
        assertEquals(4, log.size());
        assertTrue(log.get(0).startsWith("setGameRoleInfo isCreate=true server=1 S1 role=r1 Role level=10 balance=0 vip=v2 party=P created=1700"));
        assertTrue(log.get(1).startsWith("setGameRoleInfo isCreate=false server=1 S1 role=r1 Role level=11 balance=99 "));
        assertTrue(log.get(2).startsWith("setGameRoleInfo isCreate=false server=1 S1 role=r1 Role level=12 balance=98 "));
        assertEquals("uploadNode enterGame lobby", log.get(3));
    }

    @Test
    public void paymentIsUnpaidUnlessTheTestSaysPaid() {
        // Amount and price both come from the 6.0 argument, and the extras join goods, server id,
        // role id, 816 and 816 with bars; unpaid, it answers PayFailCallBack.
        MainActivity.SDKPay("cp1", "g1", "Gems", "60 gems", "1", "s1", "S1", "t", "r1", "Role", "10", "6.0", "e");
        assertEquals(1, TestApp.logged("QuickSDK").size());
        assertTrue(TestApp.logged("QuickSDK").get(0).startsWith(
                "pay cp1 goods=g1 Gems (60 gems) count=1 amount=6.0 price=6.0 extras=g1|s1|r1|816|816 role server=s1 S1 role=r1 Role level=10"));
        // setPaid is reset in finally, so a failing call cannot leave later tests paid.
        Payment.getInstance().setPaid(true);
        try {
            MainActivity.SDKPay("cp2", "g1", "Gems", "60 gems", "1", "s1", "S1", "t", "r1", "Role", "10", "6.0", "e");
        } finally {
            Payment.getInstance().setPaid(false);
        }
        assertEquals(Arrays.asList("SDKMan.PayFailCallBack: fail", "SDKMan.PaySuccessCallBack: success"), TestApp.sent());

        // A price that is not a number throws before pay is logged, so the log still holds two
        // entries.
        assertThrows(NumberFormatException.class, () -> MainActivity.SDKPay(
                "cp3", "g1", "Gems", "60 gems", "1", "s1", "S1", "t", "r1", "Role", "10", "six", "e"));
        assertEquals(2, TestApp.logged("QuickSDK").size());
    }

    @Test
    public void userCentreGetsTheSignedInUidAndNothingWhenSignedOut() {
        // Signed out, the user centre logs nothing under json; signed in as u7, it logs the uid as
        // JSON after ten equals signs and sends nothing to Unity.
        MainActivity.SDKShowPersonal();
        assertTrue(ShadowLog.getLogsForTag("json").isEmpty());
        User.getInstance().setAccount(account("u7"));
        MainActivity.SDKLogin();
        ShadowLog.clear();
        MainActivity.SDKShowPersonal();
        assertEquals("=========={\"uid\":\"u7\"}", ShadowLog.getLogsForTag("json").get(0).msg);
        assertEquals(Collections.emptyList(), TestApp.sent());
    }

    @Test
    @SuppressWarnings("removal")
    public void exitAsksFirstAndItsYesEndsTheProcess() {
        assertFalse(MainActivity.ISSDKExitGame());
        MainActivity.SDKExitGame();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(dialog).getTitle().toString());
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
        // The negative button closes the dialog and leaves the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Back opens the same exit question rather than finishing the activity.
        activity.onBackPressed();
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(asked.isShowing());
        assertFalse(activity.isFinishing());
        // The exit notifier ends with System.exit, which is stopped here so the test can look.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The exit only surfaces while the main looper is idled, as the SecurityException
            // thrown from checkExit with status 0.
            asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals("exit 0", assertThrows(SecurityException.class,
                    () -> shadowOf(Looper.getMainLooper()).idle()).getMessage());
        } finally {
            // Clearing the security manager in finally keeps it from blocking exits in later
            // tests.
            System.setSecurityManager(null);
        }
        // The yes path also kills the process and finishes the activity, as Robolectric records.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(activity.isFinishing());
    }
}
