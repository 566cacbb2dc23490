/*
 * Static entry point of the SDK. Loading the class loads the native library, one app-supplied
 * callback receives log lines, and factory methods build sessions. The three session factories
 * each return a new QYSessionImplement typed as a different interface, and the two device
 * factories each return a new QYDeviceSessionImplement.
 */
package com.evmevex.qysdk;

import android.content.Context;

import com.evmevex.qysdk.implement.QYDeviceSessionImplement;
import com.evmevex.qysdk.implement.QYSessionImplement;

public class QYSDK {
    public static final String SDKLIB = "qysdk";
    static {
        // Runs once, on first use of the class; if the library is missing it throws
        // UnsatisfiedLinkError and the class fails to initialize.
        System.loadLibrary(SDKLIB);
    }

    public interface OnLogs {
        public void on(String msg, int level);
    }
    private static OnLogs onLogs;

    /**
     * The message is dropped while no callback is registered.
     */
    private static void _onPrintLog(String msg, int level) {
        if (onLogs != null) onLogs.on(msg, level);
    }

    /**
     * There is a single static slot, so a later call replaces the earlier callback and passing
     * null turns forwarding off.
     */
    public static void SetLogCallBack(OnLogs onLogs) {
        QYSDK.onLogs = onLogs;
    }

    public static native void InitSDK(int protocol);
    public static native void UninitSDK();

    public static QYSession CreateSession(Context context) {
        return new QYSessionImplement(context);
    }

    public static QYMind CreateQYMind(Context context) {
        return new QYSessionImplement(context);
    }

    public static QYSessionEx CreateQYSessionEx(Context context) {
        return new QYSessionImplement(context);
    }

    public static QYDeviceSession CreateQYDeviceSession(Context context) {
        return new QYDeviceSessionImplement(context);
    }
    public static QYDeviceSession CreateQYDeviceSessionSjcj(Context context,String phoneImei) {
        return new QYDeviceSessionImplement(context,phoneImei);
    }
}
