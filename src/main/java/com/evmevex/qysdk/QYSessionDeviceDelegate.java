/*
 * Declares no members; SetDeviceEventDelegate stores an instance of it on the session.
 */
package com.evmevex.qysdk;

public interface QYSessionDeviceDelegate {
}
