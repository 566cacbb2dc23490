/*
 * Wraps one orientation value, so that SetVideoOrientation sends it as an object and not as a bare
 * number.
 */
package com.evmevex.qysdk;

public class QYVideoOrientation
{
	private int value;

	public int getValue() {
		return value;
	}
	public void setValue(int value) {
		this.value = value;
	}
}
