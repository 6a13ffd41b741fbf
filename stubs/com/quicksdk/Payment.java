package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * Stand-in for QuickSDK's payment service, with no store behind it: every order is answered
 * unpaid, unless a test's own call to setPaid says otherwise.
 */
public class Payment {
    private static final Payment instance = new Payment();
    private boolean paid;
    private int sdkOrders;

    public static Payment getInstance() {
        return instance;
    }

    /** For tests only: whether later orders are answered as paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.i("QuickSDK", "pay " + orderInfo + " role " + roleInfo);
        if (paid) {
            QuickSDK.getInstance().payNotifier.onSuccess("sdk-" + (++sdkOrders),
                    orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
        } else {
            QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "unpaid", "");
        }
    }
}
