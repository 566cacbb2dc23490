/*
 * Declares no members; GetSesionEx returns the session object itself as this type.
 */
package com.evmevex.qysdk;

public interface QYSessionEx {
}
