/*
 * One encoded video frame with its timestamp, frame rate, encode type, key flag and size. The test
 * expects QYEncodeVideo.encode to write the time as eight big-endian bytes, then frame rate,
 * encode type and key flag as one byte each, then width and height as two bytes each, then the
 * frame bytes.
 */
package com.evmevex.qysdk;

public class QYMessageVideo
{
	private byte[] encodeData;
	private long currentTime;
	private short frameRate;
	private short encodeType;
	private short ifKey;
	private int width;
	private int height;

	public byte[] getEncodeData() {
		return encodeData;
	}
	public void setEncodeData(byte[] encodeData) {
		this.encodeData = encodeData;
	}
	public long getCurrentTime() {
		return currentTime;
	}
	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}
	public short getFrameRate() {
		return frameRate;
	}
	public void setFrameRate(short frameRate) {
		this.frameRate = frameRate;
	}
	public short getEncodeType() {
		return encodeType;
	}
	public void setEncodeType(short encodeType) {
		this.encodeType = encodeType;
	}
	public short getIfKey() {
		return ifKey;
	}
	public void setIfKey(short ifKey) {
		this.ifKey = ifKey;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
}
