/*
 * Adds no members to QYSession; the type only marks the sessions that the device factory methods
 * create.
 */
package com.evmevex.qysdk;

public interface QYDeviceSession extends QYSession {
}
