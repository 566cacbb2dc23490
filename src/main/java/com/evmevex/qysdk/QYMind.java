/*
 * Declares no members; QYSessionImplement implements it, and GetMind returns the session itself.
 */
package com.evmevex.qysdk;

public interface QYMind {
}
