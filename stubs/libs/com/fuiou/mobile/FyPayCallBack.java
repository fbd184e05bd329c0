// Stand-in for the fuiou payment SDK's callback (com.fuiou.mobile), which no registry here serves:
// FyPay.pay answers through onPayBackMessage with the payment service's XML answer.
package com.fuiou.mobile;

import android.os.Bundle;

public interface FyPayCallBack {

    void onPayComplete(String retCode, String retMessage, Bundle bundle);

    void onPayBackMessage(String xmlMsg);
}
