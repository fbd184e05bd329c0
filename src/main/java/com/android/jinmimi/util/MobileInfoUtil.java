/*
 * Reads two device identifiers, the telephony device id and the wlan0 hardware address. A failure,
 * a missing service or an absent value gives an empty string.
 */
package com.android.jinmimi.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备标识（统计激活用）；没有权限或硬件时返回 ""
 */
public class MobileInfoUtil {

    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId needs the phone-state permission; a SecurityException lands in the catch
            // and yields "".
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    // wlan0 的 MAC，形如 aa:bb:cc:dd:ee:ff
    public static String getMAC(Context context) {
        try {
            // Only the first interface named wlan0, in any letter case, is used. If none exists,
            // or the enumeration is null and Collections.list throws, the result is "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(":");
                    }
                    // %02x prints a byte as two unsigned hex digits, so bytes 0x0A and -1 give
                    // "0a:ff".
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }
}
