/*
 * Adds only constructors to QYSessionImplement; the connection, the requests and the reader thread
 * all come from the parent class.
 */
package com.evmevex.qysdk.implement;

import android.content.Context;

import com.evmevex.qysdk.QYDeviceSession;

/**
 * A session that signs in as a device. The phone IMEI, when given, goes with DeviceLogin.
 */
public class QYDeviceSessionImplement extends QYSessionImplement implements QYDeviceSession {
    public QYDeviceSessionImplement(Context context) {
        super(context);
    }

    /**
     * With the one-argument constructor phoneImei stays null, and DeviceLogin sends that null
     * value.
     */
    public QYDeviceSessionImplement(Context context, String phoneImei) {
        super(context);
        this.phoneImei = phoneImei;
    }
}
