/*
 * Connects a Unity game to the QuickSDK aggregation SDK and to Android device services through
 * static methods that the game calls. Results go back to the game through
 * UnityPlayer.UnitySendMessage, addressed to the object named in SDKMan. onCreate stores the
 * activity in static fields, registers the SDK notifiers and starts init, first asking once for
 * the storage permission when needed. It then measures the screen and registers a battery
 * receiver. Login, account-switch and logout results flow from notifiers into currentToken and
 * back to Unity, and the role data in the static roleInfo is reused by payment. Lifecycle and
 * activity-result events are forwarded to the SDK, and the back key starts the exit flow.
 */
package com.UE.NGameTest;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresPermission;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends com.unity3d.player.UnityPlayerActivity {
    /**
     * Passed through reflection to the vendor addHwFlags method by
     * setFullScreenWindowLayoutInDisplayCutout.
     */
    public static final int FLAG_NOTCH_SUPPORT = 0x00010000;
    /**
     * Argument handed to the reflective isFeatureSupport call in HasNotchAtVivo.
     */
    public static final int NOTCH_IN_SCREEN_VOIO = 0x00000020;//是否有凹槽
    /**
     * Name of the Unity object that receives every UnitySendMessage in this class.
     * SDKSetReceiverName can replace it, and only messages sent after that go to the new name.
     */
    static String SDKMan = "SDKMan";
    private static final String TAG = "UEAndroid-MD";
    /**
     * Set in onCreate and read by the static methods Unity calls. Any of those that touch activity
     * or context fail with NullPointerException if they run before onCreate.
     */
    public static MainActivity activity;
    private static Context context;
    /**
     * Filled only by CopyTextToClipboard, so GetTextFromClipboard returns "" until a copy has
     * happened.
     */
    private static ClipboardManager clipboard;
    /**
     * Used in the init success message, in every login token and in every payment extras string.
     */
    private static final String channelId = "816";
    private static final String gid = "816";
    /**
     * Notification id counter for LocalNotify. Post-increment hands out 0, 1, 2… in call order,
     * starting again at 0 with a new process.
     */
    private static int ID;
    /**
     * Shared role record: each role method replaces it, and SDKPay reuses it and overwrites five
     * of its fields. A payment therefore still carries level, party and other values from the last
     * role submission.
     */
    private static GameRoleInfo roleInfo;
    private static final String QUICK_SDK_PRODUCT_CODE = "YOUR_QUICK_SDK_PRODUCT_CODE";
    private static final String QUICK_SDK_PRODUCT_KEY = "YOUR_QUICK_SDK_PRODUCT_KEY";
    /**
     * With initializing, keeps SDKInit from starting a second init. initializing is true from the
     * init call until an InitNotifier callback, and initSucceed stays true once init has
     * succeeded.
     */
    private static Boolean initSucceed = false;
    private static Boolean initializing = false;
    /**
     * These stay -1 until initScreenSize measures the display, and also when measuring throws
     * before the first assignment.
     */
    private static int mScreenWidth = -1;
    private static int mScreenHeight = -1;

    /**
     * Last orientation passed to setRequestedOrientation. -1 matches no orientation constant, so
     * the first real request is always handled.
     */
    private int mRequestedOrientationCode = -1;
    /**
     * Token built by convertUserInfoToToken after a login or account switch. It is reset to ""
     * when login fails or logout succeeds.
     */
    private String currentToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the static fields are set before anything reads them, and the
        // notifiers are registered before SDKInit, so an init result always has a listener.
        super.onCreate(savedInstanceState);
        // 在Activity中调用Sdk的onCreate方法
        Sdk.getInstance().onCreate(this);
        MainActivity.activity = this;
        MainActivity.context = this;
        registerSDKCallbacks();
        // 初始化SDK
        SDKInit();
        // The cutout flag is applied to the current window's attributes. Where the vendor class is
        // missing, the call only logs.
        initScreenSize();
        setFullScreenWindowLayoutInDisplayCutout(MainActivity.activity.getWindow());
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state to mReceiver at once, followed by every later change.
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(mReceiver, batteryFilter);
    }
    /**
     * Cached by SDKAssetsIsFileExists on first use, together with the root asset listing in
     * mAssetFiles.
     */
    public static AssetManager mAssetManager = null;
    private static String[] mAssetFiles = null;

    /**
     * Returns at once: login runs on the UI thread, and its outcome comes back through the
     * LoginNotifier registered in registerSDKCallbacks.
     */
    public static void SDKLogin() {
        Log.d(TAG, "--call SDKLogin-->");
        MainActivity.activity.runOnUiThread(() -> User.getInstance().login(activity));
    }
    private final String[] requiredPermissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Checks only on API 23 through 32. On older and newer releases the permission counts as
     * granted, so SDKInit goes straight to init. One missing grant is enough to return false.
     */
    private boolean isPermissionsGranted() {
        //区别版本兼容的情况
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT <= 32) {
            for (String permission : requiredPermissions) {
                int checkSelfPermissionResult = checkSelfPermission(permission);
                if (checkSelfPermissionResult != PackageManager.PERMISSION_GRANTED)
                    return false;
            }
        }
        return true;
    }
    private final static int REQUEST_CODE = 1001;
    /**
     * The answer arrives in onRequestPermissionsResult with REQUEST_CODE, which runs SDKInit
     * again.
     */
    private void requestRequiredPermissions() {
        // 拉起权限申请弹窗
        if (Build.VERSION.SDK_INT >= 23) {
            Log.d(TAG, "MainActivity RequestPermissionAndInitSdk");
            //一次性申请数组中的所有权限
            requestPermissions(requiredPermissions, REQUEST_CODE);
        }
    }
    /**
     * Runs the same flow as SDKLogin, and the new result replaces currentToken through the
     * LoginNotifier.
     */
    public static void SDKChangeAccount()
    {
        Log.d(TAG, "--call SDKChangeAccount-->");
        SDKLogin();
    }
    /**
     * Each notifier turns an SDK outcome into a UnitySendMessage on SDKMan, with a fixed method
     * name per outcome. Renaming a Unity-side callback means changing the string here.
     */
    private void registerSDKCallbacks() {

        // 初始化监听回调
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                // 接入方在这里处理初始化成功后的逻辑
                initializing = false;
                // After this, later SDKInit calls return early. The payload joins channelId and
                // gid with a comma, giving "816,816".
                initSucceed = true;
                UnityPlayer.UnitySendMessage(SDKMan, "InitSuccessCallBack",  String.format(Locale.getDefault(), "%s,%s",channelId, gid));
            }

            @Override
            public void onFailed(String msg, String trace) {
                // 接入方在这里处理初始化失败后的逻辑
                initializing = false;
                // initSucceed stays false, so a later SDKInit call starts init again.
                UnityPlayer.UnitySendMessage(SDKMan, "InitFailCallBack", "fail");
            }
        });
        // 登录监听回调
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // 在这里处理登录成功的逻辑
                currentToken = convertUserInfoToToken(userInfo);
                // Unity receives the whole token described at convertUserInfoToToken.
                UnityPlayer.UnitySendMessage(SDKMan, "LoginSuccessCallBack",currentToken);
            }

            @Override
            public void onCancel() {
                // 在这里处理登录被取消的逻辑
                UnityPlayer.UnitySendMessage(SDKMan, "LoginCancelCallBack", "login cancel");
            }

            @Override
            public void onFailed(String msg, String trace) {
                // 在这里处理登录失败的逻辑
                currentToken = "";
                // Only a fixed text is sent; the SDK's msg and trace are dropped.
                UnityPlayer.UnitySendMessage(SDKMan, "LoginFailCallBack", "login fail");
            }
        });
        // 登出监听回调
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // 在这里处理登出成功的逻辑
                UnityPlayer.UnitySendMessage(SDKMan, "LogoutSuccessCallBack", "success");
                currentToken = "";
            }

            @Override
            public void onFailed(String msg, String trace) {
                // 在这里处理登出失败的逻辑
                UnityPlayer.UnitySendMessage(SDKMan, "LogoutFailCallBack", "logout fail");
            }
        });

        // 切换账号监听回调
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                // 切换登录成功回调，同登录回调类似，请参照LoginNotifier
                currentToken = convertUserInfoToToken(userInfo);
                // Same token format as a normal login, but sent to a separate Unity method.
                UnityPlayer.UnitySendMessage(SDKMan, "SwitchAccountSuccessCallBack",currentToken);
            }

            @Override
            public void onFailed(String msg, String trace) {
                // 切换登录失败处理
                UnityPlayer.UnitySendMessage(SDKMan, "SwitchAccountFailCallBack", msg);
            }

            @Override
            public void onCancel() {
                // 取消切换账号时不做处理
            }
        });

        // 支付监听回调
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                // 接入方在这里处理付款成功后的逻辑
                UnityPlayer.UnitySendMessage(SDKMan, "PaySuccessCallBack", "success");
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                // 接入方在这里处理付款失败后的逻辑
                UnityPlayer.UnitySendMessage(SDKMan, "PayFailCallBack", "fail");
            }

            @Override
            public void onCancel(String cpOrderID) {
                // 接入方在这里处理付款取消后的逻辑
                UnityPlayer.UnitySendMessage(SDKMan, "PayCancelCallBack", "cancel");
            }
        });

        // 设置退出notifier回调，即在不使用游戏内置的退出方式下必须实现的退出回调
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                //退出游戏
                android.os.Process.killProcess(android.os.Process.myPid());
                MainActivity.activity.finish();
                System.exit(0);
            }

            @Override
            public void onFailed(String msg, String trace) {
            }
        });
    }

    private boolean permissionsRequested = false;
    /**
     * Called from onCreate and again from onRequestPermissionsResult. The early returns make
     * repeated calls do nothing while an init is running or after one has succeeded.
     */
    private void SDKInit() {
        // The permission check comes before the init guards. Without the grant, the request
        // dialog is shown once instead, and init starts after its answer, granted or not.
        if (!permissionsRequested && !isPermissionsGranted()) {
            permissionsRequested = true;
            requestRequiredPermissions();
            return;
        }

        if (initSucceed) {
            return;
        }
        if(initializing) {
            return;
        }
        // Set before the init call, so a notifier that fires during or after it clears the flag
        // rather than being overwritten by it.
        initializing =true;
        Log.d(TAG,"SDKInit");
        // 使用sdk提供的初始化接口向聚合服务器申请QuickSDK配置内容
        // 参数1：上下文对象，一般为当前的activity对象
        // 参数2：获取的QUICKSDK平台的配置详情->应用详情->编码
        // 参数3：获取的QUICKSDK平台的配置详情->应用详情->产品号
        Sdk.getInstance().init(this, QUICK_SDK_PRODUCT_CODE , QUICK_SDK_PRODUCT_KEY);
    }

    /**
     * Builds seven pipe-separated fields, then appends channelId, gid and uid with commas.
     * Example: parent 1, channel 2, uid "u9", token "s1", name "bob", channel token "c" give
     * "1|2|u9|s1|bob|c|" + product code + ",816,816,u9". A null field prints as "null".
     */
    private String convertUserInfoToToken(UserInfo userInfo) {
        int parentCode = Extend.getInstance().getParentChannelType();
        int channelCode = Extend.getInstance().getChannelType();
        String uid = userInfo.getUID();
        String sessionId = userInfo.getToken();
        String username = userInfo.getUserName();
        String extra = userInfo.getChannelToken();
        // Locale.ROOT keeps the two %d numbers in ASCII digits whatever the device language.
        String token = String.format(Locale.ROOT, "%d|%d|%s|%s|%s|%s|%s",
                parentCode,channelCode,uid,sessionId,username,extra,QUICK_SDK_PRODUCT_CODE);
        token = String.format(Locale.getDefault(), "%s,%s,%s,%s",token,channelId,gid,uid);
        return token;
    }

    public static void SDKSetReceiverName(String _SDKMan)
    {
        Log.d(TAG,"SDKSetReceiverName: " + _SDKMan);
        SDKMan = _SDKMan;
    }
    //获取可用屏幕高度(有些项目需要缩放根据这个数据适配)
    public static int SDKGetScreenHeight()
    {
        // -1 until onCreate has measured the screen.
        return mScreenHeight;
    }
    //获取可用屏幕宽度(有些项目需要缩放根据这个数据适配)
    public static int SDKGetScreenWidth()
    {
        return mScreenWidth;
    }

    public static void SwitchAccountLogin()
    {
        Log.d(TAG, "SwitchAccountLogin");
    }
    /**
     * Logout runs on the UI thread, and the result reaches the LogoutNotifier, which clears
     * currentToken on success.
     */
    public static void SDKLogout () {
        Log.d(TAG, "--call SDKLogout-->");
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().logout(activity);
            }
        });
    }

    /**
     * Same test that SDKExitGame and _SDKExit use to choose between the SDK's exit dialog and the
     * local one.
     */
    public static boolean ISSDKExitGame() {
        return QuickSDK.getInstance().isShowExitDialog();
    }

    public static void SDKExitGame() {
        Log.d(TAG, "--call SDKExitGame-->");
        // Both paths end in Sdk.exit. Without an SDK exit dialog, a local confirm dialog asks
        // first, and its negative button only closes the dialog.
        activity.runOnUiThread(()->{
            if(QuickSDK.getInstance().isShowExitDialog())
            {
                Sdk.getInstance().exit(activity);
            }
            else
            {
                new AlertDialog.Builder(activity)
                        .setTitle("退出")
                        .setMessage("是否退出游戏?")
                        .setPositiveButton("确定", (dialog1, which) -> Sdk.getInstance().exit(activity))
                        .setNegativeButton("取消", null).show();
            }
        });
    }
    /**
     * Two-string overload: forwards the pair to Extend.uploadNode and does not touch roleInfo.
     */
    public static void SDKSubmitData(String datatype,String dataextent)
    {
        Extend.getInstance().uploadNode(activity, datatype, dataextent);
    }

    public static void SDKCreateRole(final String serverID, final String serverName, String serverNoticeLevel, final String gameRoleID,
                                     final String gameRoleName,final String gameUserLevel,final String gameBalance,final String partyName,
                                     final String vipLevel,final String roleCreateTime,final String extra)
    {
        // Replaces roleInfo and reports it with the flag true. serverNoticeLevel, gameBalance and
        // extra are ignored, and the balance is always sent as "0".
        Log.d(TAG,"call SDKSubmitRoleInfo");
        roleInfo = new GameRoleInfo();
        roleInfo.setServerID(serverID);
        roleInfo.setServerName(serverName);
        roleInfo.setGameRoleName(gameRoleName);
        roleInfo.setGameRoleID(gameRoleID);
        roleInfo.setGameBalance("0");
        roleInfo.setVipLevel(vipLevel);
        roleInfo.setGameUserLevel(gameUserLevel);
        roleInfo.setPartyName(partyName);
        //游戏创建角色的时间.
        roleInfo.setRoleCreateTime(roleCreateTime);
        /* 社交 */
        roleInfo.setPartyId("1");
        // The gender, power, party-role, profession and friend-list fields get the same fixed
        // values in all three role methods.
        roleInfo.setGameRoleGender("男");
        roleInfo.setGameRolePower("0");
        roleInfo.setPartyRoleId("1");
        roleInfo.setPartyRoleName("无");
        roleInfo.setProfessionId("0");
        roleInfo.setProfession("无");
        roleInfo.setFriendlist("无");

        // 接入方可以在这里调用上传游戏自定义上报的方法...提交角色数据到sdk服务器
        User.getInstance().setGameRoleInfo(activity, roleInfo,true);
    }

    public static void SDKSubmitData(final String serverID, final String serverName, String serverNoticeLevel, final String gameRoleID,
                                     final String gameRoleName,final String gameUserLevel,final String gameBalance,final String partyName,
                                     final String vipLevel,final String roleCreateTime,final String extra)
    {
        // Same fields as SDKCreateRole, but with the caller's gameBalance and the flag false.
        // serverNoticeLevel and extra are ignored.
        roleInfo = new GameRoleInfo();
        roleInfo.setServerID(serverID);
        roleInfo.setServerName(serverName);
        roleInfo.setGameRoleName(gameRoleName);
        roleInfo.setGameRoleID(gameRoleID);
        roleInfo.setGameBalance(gameBalance);
        roleInfo.setVipLevel(vipLevel);
        roleInfo.setGameUserLevel(gameUserLevel);
        roleInfo.setPartyName(partyName);
        //游戏创建角色的时间.
        roleInfo.setRoleCreateTime(roleCreateTime);
        /* 社交 */
        roleInfo.setPartyId("1");
        roleInfo.setGameRoleGender("男");
        roleInfo.setGameRolePower("0");
        roleInfo.setPartyRoleId("1");
        roleInfo.setPartyRoleName("无");
        roleInfo.setProfessionId("0");
        roleInfo.setProfession("无");
        roleInfo.setFriendlist("无");

        // 接入方可以在这里调用上传游戏自定义上报的方法...提交角色数据到sdk服务器
        User.getInstance().setGameRoleInfo(activity, roleInfo,false);
    }
    public static void SDKUpgradeData(final String serverID, final String serverName, String serverNoticeLevel, final String gameRoleID,
                                     final String gameRoleName,final String gameUserLevel,final String gameBalance,final String partyName,
                                     final String vipLevel,final String roleCreateTime,final String extra)
    {
        // Same effect as the eleven-argument SDKSubmitData: same fields, same fixed values and the
        // same false flag.
        roleInfo = new GameRoleInfo();
        roleInfo.setServerID(serverID);
        roleInfo.setServerName(serverName);
        roleInfo.setGameRoleName(gameRoleName);
        roleInfo.setGameRoleID(gameRoleID);
        roleInfo.setGameBalance(gameBalance);
        roleInfo.setVipLevel(vipLevel);
        roleInfo.setGameUserLevel(gameUserLevel);
        roleInfo.setPartyName(partyName);
        //游戏创建角色的时间.
        roleInfo.setRoleCreateTime(roleCreateTime);
        /* 社交 */
        roleInfo.setPartyId("1");
        roleInfo.setGameRoleGender("男");
        roleInfo.setGameRolePower("0");
        roleInfo.setPartyRoleId("1");
        roleInfo.setPartyRoleName("无");
        roleInfo.setProfessionId("0");
        roleInfo.setProfession("无");
        roleInfo.setFriendlist("无");
        // 接入方可以在这里调用上传游戏自定义上报的方法...提交角色数据到sdk服务器
        User.getInstance().setGameRoleInfo(activity, roleInfo,false);
    }

    public static void SDKShowPersonal() {
        // 显示个人中心
        activity.runOnUiThread(()->{
            if (Extend.getInstance().isFunctionSupported(105)) {
                Extend.getInstance().callFunctionWithParamsCallBack(activity,
                        105, new BaseCallBack() {

                            @Override
                            public void onSuccess(Object... jsonData) {
                                // 获得接口的返回json
                                if (null != jsonData && jsonData.length > 0) {
                                    JSONObject jsobj = (JSONObject) jsonData[0];
                                    Log.d("json", "==========" + jsobj.toString());
                                    try {
                                        jsobj.getString("uid");
                                        jsobj.getInt("age");
                                        jsobj.getBoolean("realName");
                                        jsobj.getBoolean("resumeGame");
                                        jsobj.getString("other");
                                    } catch (JSONException e) {
                                    }
                                }
                            }

                            @Override
                            public void onFailed(Object... jsonData) {

                            }

                        });
            }
        });

    }

    public static void SDKPay(String cporderid, String goodsid, String goodsname, String goodsdesc, String garcount,
                              String serverid, String servername, String serverTime, final String roleid,
                              final String rolename, String rolelevel, String price, String extension)
    {
        Log.d(TAG,"call SDKPay");
        // price is parsed before anything else, so a null or non-numeric price throws before any
        // order exists. "6.00" becomes 6.0, which is used as both amount and unit price, with the
        // count fixed at 1. garcount, serverTime and extension are not used.
        double amount = Double.parseDouble(price);
        // roleInfo is null when no role method has run yet. The fresh record then carries only the
        // five fields set below.
        if(roleInfo == null){
            roleInfo = new GameRoleInfo();
        }
        roleInfo.setGameRoleID(roleid);
        roleInfo.setServerID(serverid);
        roleInfo.setServerName(servername);
        roleInfo.setGameRoleName(rolename);
        roleInfo.setGameUserLevel(rolelevel);
        // Example: goods "g1", server "s2" and role "r3" give "g1|s2|r3|816|816", which becomes
        // the order's extras.
        String extras = goodsid + "|" + roleInfo.getServerID() + "|" + roleInfo.getGameRoleID()+"|"+channelId+"|"+gid;
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(cporderid);
        orderInfo.setGoodsName(goodsname);
        orderInfo.setCount(1);
        orderInfo.setAmount(amount);
        orderInfo.setGoodsID(goodsid);
        orderInfo.setGoodsDesc(goodsdesc);
        orderInfo.setPrice(amount);
        orderInfo.setExtrasParams(extras);
        Payment.getInstance().pay(activity, orderInfo, roleInfo);
    }
    /**
     * Set by setRequestedOrientation: true after a landscape request, false after reverse
     * landscape. It stays false until either has been requested.
     */
    private static boolean IsOrientationLandscapeLeft;
    public static boolean IsOrientationLeft()
    {
        return IsOrientationLandscapeLeft;
    }
    public static void SendBatterLevel(int level, int scale) {
        // Example: level 45 and scale 100 send "0.45". Float division never throws: scale 0 gives
        // Infinity or NaN, and the -1 defaults for both extras give "1.0".
        float percent = ((float) level) / scale;
        String percentStr = Float.toString(percent);
        UnityPlayer.UnitySendMessage(SDKMan, "BatterCallBack", percentStr);
    }
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every battery broadcast becomes exactly one Unity message through SendBatterLevel.
            int level = intent.getIntExtra("level", -1);
            int scale = intent.getIntExtra("scale", -1);
            SendBatterLevel(level, scale);
        }
    };
    public void UnRegisterReceiver() {
        unregisterReceiver(mReceiver);
        mReceiver = null;
    }

    public static void GoToVideoPlayer(String VideoPath, boolean isOpenAudio, boolean isSkipPlayCG) {
        // Starts MyViewPlayer with the path and both flags under the extras keys url, isOpenAudio
        // and isSkipPlayCG. A null path starts nothing. Uses the static context, so onCreate must
        // have run.
        Bundle b = new Bundle();
        if (VideoPath == null) {
            return;
        }
        b.putString("url", VideoPath);
        b.putBoolean("isOpenAudio", isOpenAudio);
        b.putBoolean("isSkipPlayCG", isSkipPlayCG);
        Log.e("UE-GoToVideoPlayer:", VideoPath + "   " + isOpenAudio + " isSkipPlayCG " + isSkipPlayCG);
        Intent intent = new Intent(context, MyViewPlayer.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    public static void GoToStartVideoPlayer(String VideoPath, boolean isOpenAudio, boolean isSkipPlayCG) {
        // Same extras and null rule as GoToVideoPlayer, but starts UEStartVideoPlayer.
        Bundle b = new Bundle();
        if (VideoPath == null) {
            return;
        }
        b.putString("url", VideoPath);
        b.putBoolean("isOpenAudio", isOpenAudio);
        b.putBoolean("isSkipPlayCG", isSkipPlayCG);
        Log.e("UE-StartVideoPlayer:", VideoPath + "   " + isOpenAudio + " isSkipPlayCG " + isSkipPlayCG);
        Intent intent = new Intent(context, UEStartVideoPlayer.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Runs once in onCreate and is not repeated on rotation or resize, so SDKGetScreenWidth and
     * SDKGetScreenHeight report the size seen at startup.
     */
    private void initScreenSize() {
        try {
            Display display=getWindowManager().getDefaultDisplay();
            //通过Point获取屏幕尺寸
            Point point=new Point();
            display.getSize(point);
            mScreenWidth=point.x;
            mScreenHeight=point.y;

            // The system DisplayMetrics are used only when getSize gave a zero or negative side.
            if(mScreenWidth<=0 || mScreenHeight<=0){
                //如果getSize失败，使用DisplayMetrics
                DisplayMetrics metrics=Resources.getSystem().getDisplayMetrics();
                mScreenWidth=metrics.widthPixels;
                mScreenHeight=metrics.heightPixels;
            }
        } catch (Exception e) {
            Log.d(TAG,"initScreenSize error:"+e.getMessage());
        }
        Log.d(TAG,"initScreenSize: "+mScreenWidth +", "+mScreenHeight);
    }

    //华为刘海屏：通过反射添加FLAG_NOTCH_SUPPORT标志
    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        // Wraps the window's LayoutParams in the vendor LayoutParamsEx class through reflection
        // and calls its addHwFlags with FLAG_NOTCH_SUPPORT. A missing class or method is caught
        // and logged, and the window is left as it was.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            Class layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con=layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsExObj=con.newInstance(layoutParams);
            Method method=layoutParamsExCls.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsExObj, FLAG_NOTCH_SUPPORT);

        } catch (ClassNotFoundException | IllegalAccessException e) {
            Log.d(TAG,"hw notch screen flag api error");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hw notch screen flag api error");
        } catch (Exception e) {
            Log.d(TAG,"other Exception");
        }
    }

    public static boolean SDKAssetsIsFileExists(String fileName)
    {
        // Only names in the root of the assets folder can match, because the listing is of "". The
        // caller's name is trimmed but the listed names are not: " a.json " matches a root a.json,
        // while "data/a.json" never matches. Any exception, such as a null fileName, gives false.
        try
        {
            // The listing is read once and reused, because the packaged assets do not change while
            // the app runs.
            if(null == mAssetManager)
            {
                mAssetManager = activity.getAssets();
                mAssetFiles = mAssetManager.list("");
            }

            if (mAssetManager == null || mAssetFiles == null)
            {
                Log.d(TAG,"SDKAssetsIsFileExists null == mAssetManager "+fileName);
                return false;
            }

            for (String sAssetFile: mAssetFiles)
            {
                if (sAssetFile.equals(fileName.trim()))
                {
                    Log.d(TAG,"SDKAssetsIsFileExists is exist:   " + fileName);
                    return true;
                }
            }
        }
        catch (Exception e)
        {
            Log.d(TAG,"SDKAssetsIsFileExists Ex :   " + e);
            return false;
        }

        Log.d(TAG,"SDKAssetsIsFileExists not exist: " + fileName);
        return false;
    }
    public static long GetUnUsedMemery() {
        // availMem is in bytes, so the result is in kilobytes: 2147483648 bytes return 2097152.
        ActivityManager am = (ActivityManager) MainActivity.activity.getSystemService(Activity.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem / 1024;
    }
    public static long GetTotalMemery() {
        String path = "/proc/meminfo";
        BufferedReader br = null;
        try {
            // Reads only the first line and keeps the text between the first ':' and the first
            // 'k'. "MemTotal:  3809036 kB" gives 3809036, in kilobytes. An IOException returns
            // 1048576; substring and parseInt errors are not caught here.
            br = new BufferedReader(new FileReader(path), 8192);
            String nameValue = br.readLine();
            nameValue = nameValue.substring(nameValue.indexOf(':') + 1, nameValue.indexOf('k')).trim();
            return Integer.parseInt(nameValue);

        } catch (IOException e) {
            Log.d(TAG, e.getLocalizedMessage(), e);
            return 1048576;
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    Log.d(TAG, e.getLocalizedMessage(), e);
                }
            }
        }
    }

    public static void LocalNotify(String name, String title, String message, int time, boolean isOnly, boolean isLuaSave) {
        Log.e("UE-Java-LocalNotify", "name :" + name + " title:" + title + " message:" + message + " time:" + time + " repeat:" + isOnly);
        if (isOnly) {
            // Each call gets the next ID, so notifications scheduled during one process run never
            // share an id.
            AlarmReceiver.startAlarm(name, title, message, time, (ID++), isOnly, isLuaSave);
        } else {
            AlarmReceiver.startAlarm(name, title, message, time, (ID++), isOnly, isLuaSave);
        }
    }

    public static void CancelLocalNotify() {
        AlarmReceiver.clearNotification(activity);
    }

    public static boolean IsPushStopped() {
        return false;
    }

    public static void ResumePush() {
        IsPushStopped();
    }

    public static void StopPush() {
    }

    public static void CopyTextToClipboard(String str) {
        {
            Log.d(TAG, "UE-Java-CopyTextToClipboard str :" + str);
            try {
                // Lets this be called from a thread without a Looper. The manager is then kept in
                // clipboard, which GetTextFromClipboard depends on. Any exception is logged and
                // the copy is lost.
                if (null == Looper.myLooper()) Looper.prepare();//非UI线程调用时先准备Looper
                clipboard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("data", str));
                Log.d(TAG, "UE-Java-CopyTextToClipboard android.content.ClipboardManager set str to primaryclip :" + str);
            } catch (Exception e) {
                Log.d(TAG, e.getLocalizedMessage(), e);
            }
        }
    }

    public static String GetTextFromClipboard() {
        // Returns the first item of the primary clip only when it is plain text. Other content, no
        // clip, or no earlier copy gives "".
        if (clipboard != null && clipboard.hasPrimaryClip()
                && clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        } else {
            return "";
        }
    }
    //判断是否有刘海
    public static boolean IsFullScreenCutout() {
        return HasNotch();
    }
    //获取状态栏高度
    public static int getStatusBarHeight(){
        int result=0;
        // A missing dimen resource gives id 0, and the method then returns 0.
        int resourceId=context.getResources().getIdentifier("status_bar_height","dimen","android");
        if(resourceId>0){
            result=context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    //通过Resource获取导航栏高度
    public static int getNavigationBarHeight() {
        Resources resources=MainActivity.activity.getResources();
        int resourceId=resources.getIdentifier("navigation_bar_height","dimen","android");
        // The id is not checked here, so a missing navigation_bar_height resource makes
        // getDimensionPixelSize throw Resources.NotFoundException to the caller.
        int height=resources.getDimensionPixelSize(resourceId);
        Log.v("navigation bar>>>","height:"+height);
        return height;
    }
    //判断是否为模拟器
    public static boolean hasDeviceSimulator() {

        // A device counts as a simulator if any single check fails: no Bluetooth adapter, an
        // empty adapter name, or no light sensor.
        return notHasBlueTooth() || notHasLightSensorManager(context);
    }
    //检测传感器
    public static boolean notHasLightSensorManager(Context context) {
        // True when the device reports no default light sensor.
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        return lightSensor == null;
    }
    private static AudioManager audioManager = null;
    /*
    * 检测麦克风是否静音
    * */
    public static boolean SDKIsMicorphoneMute()
    {
        try
        {
            // The AudioManager is looked up once and reused. If the lookup throws, the microphone
            // is reported as not muted.
            if (null == audioManager)
            {
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            }
        }
        catch (Exception e)
        {
            Log.d(TAG, e.getLocalizedMessage(), e);
            return false;

        }
        return audioManager.isMicrophoneMute();
    }
    //检测蓝牙
    public static boolean notHasBlueTooth() {
        BluetoothAdapter blueAdapter = BluetoothAdapter.getDefaultAdapter();
        // No adapter at all counts as a simulator. Otherwise a blank adapter name does, when it
        // can be read.
        if (blueAdapter == null) {
            return true;
        } else {
            // From Android 12 the name needs the BLUETOOTH_CONNECT grant. Without it the name is
            // not read and the adapter alone counts as Bluetooth.
            if (Build.VERSION.SDK_INT >= 31 && ActivityCompat.checkSelfPermission(context,Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED)return false;
            return TextUtils.isEmpty(blueAdapter.getName());
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // super always runs first, so the system still receives repeated values. Only the flag and
        // the Unity message are de-duplicated: landscape sends "0", reverse landscape "1", and any
        // other value is recorded without a message.
        super.setRequestedOrientation(requestedOrientation);

        if (mRequestedOrientationCode == requestedOrientation)
        {
            return;
        }
        mRequestedOrientationCode = requestedOrientation;

        switch (mRequestedOrientationCode)
        {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                Log.d(TAG,"setRequestedOrientation IsOrientationLandscapeLeft: 0");
                IsOrientationLandscapeLeft = true;
                UnityPlayer.UnitySendMessage(SDKMan, "SDKOrientationChange","0");
                break;
            case ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED: //由系统决定方向
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                Log.d(TAG,"setRequestedOrientation IsOrientationLandscapeLeft: 1");
                IsOrientationLandscapeLeft = false;
                UnityPlayer.UnitySendMessage(SDKMan, "SDKOrientationChange","1");
                break;
            default:
                break;
        }
    }

    public static String SDKGetAppVersionName()
    {
        try
        {
            // Gives "" when the package lookup fails.
            return context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        }
        catch (Exception e)
        {
            Log.d(TAG, e.getLocalizedMessage(), e);
            return "";
        }
    }

    public static String SDKGetAppVersionCode()
    {
        try
        {
            // The int versionCode is returned as decimal text, for example 42 as "42", or "" on
            // failure.
            int code = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
            return String.valueOf(code);
        }
        catch (Exception e)
        {
            Log.d(TAG, e.getLocalizedMessage(), e);
            return "";
        }
    }

    public static String GetDeviceName()
    {
        String modelName = "";
        try
        {
            modelName = Build.MODEL;
            // On Android the default charset is UTF-8, so this round trip gives back the same text
            // as Build.MODEL.
            return new String(modelName.getBytes(), "UTF-8");
        }
        catch (Exception e)
        {
            Log.d(TAG, e.getLocalizedMessage(), e);
            return modelName;
        }
    }

    public static String GetSystemVersion()
    {
        String version = "";
        try
        {
            version = Build.VERSION.RELEASE;
            return new String(version.getBytes(), "UTF-8");
        }
        catch (Exception e)
        {
            Log.d(TAG, e.getLocalizedMessage(), e);
            return version;
        }
    }

    public static String GetMacAddress() {
        String macAddress = "";
        try {
            // Returns the first interface, in enumeration order, that has a non-empty hardware
            // address, as hex pairs joined by colons. Gives "" when there is none or an exception
            // occurs.
            Enumeration<NetworkInterface> networkInterface = NetworkInterface
                    .getNetworkInterfaces();
            while (networkInterface.hasMoreElements()) {
                NetworkInterface eAddress = networkInterface.nextElement();
                byte[] addrByte = eAddress.getHardwareAddress();
                if (addrByte != null && addrByte.length != 0) {
                    StringBuilder addrSBuilder = new StringBuilder();

                    for (byte b : addrByte) {
                        // %02X prints a negative byte as its unsigned value: bytes 0x02, 0x00 and
                        // 0xAB give "02:00:AB:", and the trailing colon is removed below.
                        addrSBuilder.append(String.format("%02X:", b));
                    }
                    if (addrSBuilder.length() > 0) {
                        addrSBuilder.deleteCharAt(addrSBuilder.length() - 1);
                    }
                    macAddress = new String(addrSBuilder.toString().getBytes("UTF-8"));
                    return macAddress;
                }
            }
        } catch (Exception ex) {
            Log.d(TAG, ex.getLocalizedMessage(), ex);
        } finally {
            Log.e("UE-Java-GetMacAddress", "GetMacAddress wifiinfo: " + macAddress);
        }

        return macAddress;
    }

    public static int GetCurCpuFreq()
    {
        // The four CPU getters return the UECPUTools values unchanged.
        return UECPUTools.GetCurCpuFreq();
    }

    public static int GetMaxCpuFreq()
    {
        return UECPUTools.GetMaxCpuFreq();
    }

    public static int GetMinCpuFreq()
    {
        return UECPUTools.GetMinCpuFreq();
    }

    public static String GetCurCpuName()
    {
        return UECPUTools.GetCpuName();
    }

    public static void QuitUnity()
    {
        android.os.Process.killProcess(android.os.Process.myPid());
        MainActivity.activity.finish();
        System.exit(0);
    }

    public static boolean IsInitSucced()
    {
        // Unboxes initSucceed: true only after InitNotifier.onSuccess has run.
        return initSucceed;
    }

    public void _SDKExit()
    {
        // Instance twin of SDKExitGame, reached from onBackPressed. It chooses between the SDK
        // exit and the local confirm dialog in the same way.
        Log.d(TAG,"QuitUnity 1");

        MainActivity.activity.runOnUiThread(new Runnable() { //退出需要放到ui线程中

            @Override
            public void run()
            {
                if(QuickSDK.getInstance().isShowExitDialog())
                {
                    Sdk.getInstance().exit(MainActivity.activity);
                }
                else
                {
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle("退出")
                            .setMessage("是否退出游戏?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    Sdk.getInstance().exit(MainActivity.this);

                                }

                            }).setNegativeButton("取消", null).show();
                }

            }
        });
    }

    @RequiresPermission(Manifest.permission.VIBRATE)
    public static boolean GetVibrateService(String timeValue)
    {
        // A null timeValue returns false without vibrating. Unparsable text falls back to 1000 ms,
        // so "250" vibrates for 250 ms and "abc" for 1000 ms.
        Vibrator vibrator =  (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        if(timeValue == null)
        {
            return false;
        }
        long time = 1000;
        try
        {
            time = Long.parseLong(timeValue);
        }
        catch (Exception e)
        {
            Log.d(TAG, "UE-Java-VibrateService:: " + e.toString());
        }
        vibrator.vibrate(time);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result reaches the SDK after the Unity activity has handled it.
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "MainActivity onRequestPermissionsResult" + requestCode);
        if (requestCode == REQUEST_CODE) {
            // This re-enters SDKInit after the permission dialog closes. SDKInit asks only once,
            // so the grantResults are not read here.
            SDKInit();
        }
    }


    //小米判断是否有刘海
    public static boolean HasNotchAtXiaoMi(Context context) {
        boolean hasNotch = false;
        try {
            // Calls the hidden static SystemProperties.get through reflection, so the first invoke
            // argument is ignored. Only the value "1" means a notch. The listed reflection
            // failures are logged and give false.
            ClassLoader classLoader = context.getClassLoader();
            @SuppressWarnings("rawtypes")
            Class systemProperties = classLoader.loadClass("android.os.SystemProperties");
            //参数类型
            @SuppressWarnings("unchecked")
            Class[] paramTypes = new Class[1];
            paramTypes[0] = String.class;
            @SuppressWarnings("unchecked")
            Method get = systemProperties.getMethod("get", paramTypes);
            //参数
            Object[] params = new Object[1];
            params[0] = "ro.miui.notch";
            String hasNotchStr = (String) get.invoke(systemProperties, params);
            Log.d("HasNotchAtXiaoMi::", hasNotchStr);
            hasNotch = hasNotchStr.equals("1");
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e(TAG,e.getLocalizedMessage(),e);
        }

        return hasNotch;
    }
    //Oppo判断是否有刘海
    public static boolean HasNotchAtOppo(Context context) {
        // A plain package-manager feature query, with no reflection involved.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }
    //Vivo判断是否有刘海
    public static boolean HasNotchAtVivo(Context context) {
        boolean isNotch = false;
        try {
            // Static call through reflection with NOTCH_IN_SCREEN_VOIO, whose Boolean result is
            // unboxed. Every exception, including a missing class, leaves false.
            ClassLoader cl = context.getClassLoader();
            Class ftFeature = cl.loadClass("com.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            if (get != null)
                isNotch = (Boolean) get.invoke(ftFeature, NOTCH_IN_SCREEN_VOIO);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        }
        catch (NoSuchMethodException e) {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        }
        catch (Exception e) {
            Log.e("test", "hasNotchInScreen Exception");
        }

        return isNotch;
    }
    //华为判断是否有刘海
    public static boolean HasNotchAtHuaWei(Context context) {
        boolean result = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The return inside finally replaces any exception thrown above, caught or not, so
            // this method always returns result and never throws.
            result = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "hasNotchInScreen Exception");
        } finally {
            return result;
        }
    }
    public static boolean HasNotch() {
        // From API 28 the window insets decide. Below that, the lowercased Build.BRAND is matched
        // by substring against four names in the order shown, and any other brand gives false.
        if(Build.VERSION.SDK_INT >= 28)
        {
            Log.d(TAG,"Build.VERSION.SDK_INT >= 28");
            return HasNotchAtGoogle(activity);
        }
        String manufacturer = Build.BRAND;
        Log.d("brand::::: ", manufacturer);
        if (manufacturer.toLowerCase().contains("xiaomi")) {
            return HasNotchAtXiaoMi(context);
        } else if (manufacturer.toLowerCase().contains("huawei")) {
            return HasNotchAtHuaWei(context);
        } else if (manufacturer.toLowerCase().contains("vivo")) {
            return HasNotchAtVivo(context);
        } else if (manufacturer.toLowerCase().contains("oppo")) {
            return HasNotchAtOppo(context);
        } else {
            return false;
        }
    }
    //Android API 28及以上
    @TargetApi(Build.VERSION_CODES.P)
    public static boolean HasNotchAtGoogle(Activity activity) {
        // Root insets exist only once the decor view is attached, so an early call such as one
        // during onCreate returns false even on a display with a cutout. Any non-empty list of
        // cutout rectangles counts as a notch.
        View decorView = activity.getWindow().getDecorView();
        Log.d(TAG,"HasNotchAtGoogle: decorView");
        if (decorView != null) {
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            Log.d(TAG,"HasNotchAtGoogle: windowInsets");
            if (windowInsets != null) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                Log.d(TAG,"HasNotchAtGoogle: displayCutout");
                if (displayCutout != null) {
                    List<Rect> rects = displayCutout.getBoundingRects();
                    Log.d(TAG,"HasNotchAtGoogle: rects"+(rects != null ? rects.size()+"" :"rects == null"));
                    if (rects != null && rects.size() > 0) {
                        Log.d(TAG,"HasNotchAtGoogle: rects > 0");
                        return true;
                    }
                }
                else
                {
                    Log.d(TAG,"HasNotchAtGoogle: displayCutout == null");
                }
            }
        }
        return false;
    }

    public static String getBase64ImageString(Uri imageUri, Context context, int expectWidth, int expectHeight) { //JPEG, quality:70
        String imgStrbase64 = "";
        // try-with-resources closes the stream on every path. A zero or negative expected size
        // makes createScaledBitmap throw IllegalArgumentException, which the IOException handler
        // does not catch.
        try (InputStream imageStream = context.getContentResolver().openInputStream(imageUri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
            // The bitmap is stretched to exactly expectWidth by expectHeight, and its aspect ratio
            // is not kept. Content that is no image gives no bitmap.
            Bitmap bitmapNew = null == bitmap ? null : Bitmap.createScaledBitmap(bitmap, expectWidth, expectHeight, true);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            if (null != bitmapNew)
            {
                // JPEG has no alpha channel, so transparent areas of the source do not survive
                // this step.
                bitmapNew.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
                byte[] b = outputStream.toByteArray();
                // NO_WRAP keeps the Base64 text on one line. The result stays "" on IOException
                // or without a bitmap.
                imgStrbase64 = Base64.encodeToString(b, Base64.NO_WRAP);
            }
        } catch (IOException e) {
            Log.d(TAG, e.getLocalizedMessage(), e);
        }
        return imgStrbase64;
    }

    ///////////////////华丽的分割线///////////////////////

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle override calls super first and then the matching Sdk method with this
        // activity. onNewIntent passes only the intent.
        Sdk.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(this);
    }

    @Override
    protected void onDestroy() {
        // UnRegisterReceiver clears mReceiver, so this unregisters the receiver registered in
        // onCreate only while it is still registered.
        if(mReceiver!=null)unregisterReceiver(mReceiver);
        super.onDestroy();
        Sdk.getInstance().onDestroy(this);
    }

    @Override
    public void onBackPressed() { //点击手机上的返回键
        // super is not called, so the back key never takes the default finish path and always goes
        // to the exit flow.
        this._SDKExit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(this);
    }



    @Override
    protected void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }
    ///////////////////华丽的分割线///////////////////////
    public static void SDKGetAgeAppropriateIcon() { //获取年龄分级图标
        // Always reports failure with the payload "-1|"; no icon lookup takes place.
        UnityPlayer.UnitySendMessage(SDKMan, "GetAgeAppropriateIconFailCallBack", "-1|");
    }
    //////////////////////华丽的分割线///////////////////////////
    public static void SDKDataBreakPoint(String type, String extent)
    {
        if(type != null && extent != null){
            // Only logs; nothing reaches the SDK or Unity.
            Log.d(TAG, "type :"+type + " extent="+extent);
        }
        else {
            Log.d(TAG, "error type is null or extention is null");
        }
    }


    ///////////////////华丽的分割线///////////////////////预留接口
    public static void RecoverBrightness(){}
    public static void SetLowBrightness(int value){}
    /**
     * These return fixed answers: download finished, sizes 0, not a small package, and "" for the
     * device id and the OS version.
     */
    public static boolean SDKLBIsDownloadFinished() { return true; }
    public static long SDKLBGetCurrentDLSize() {
        return 0;
    }
    public static long SDKLBGetTotalDLSize() {
        return 0;
    }
    public static boolean SDKLBIsSmallPkg() {
        return false;
    }
    public static void SDKLBOpenDownload(){}
    public static void SDKLBCloseDownload(){}
    public static void SDKLBCurrentDownload(){}
    public static void SDKShowAgeAppropriate(){}
    public static String SDKGetDeviceId() {
        return "";
    }
    public static String SDKDeviceOSVersion2() {
        return "";
    }
}
