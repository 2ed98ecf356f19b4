// Stands in for UnionPay's UPPayAssistEx (com.unionpay), a billing service: there is no UnionPay wallet app here, so nothing is ever paid.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {

    private static final int PLUGIN_NOT_FOUND = -1;

    public static boolean checkWalletInstalled(Context context) {
        return false;
    }

    /**
     * No wallet app is present to take the payment, so none starts.
     */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
