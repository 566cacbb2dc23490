/*
 * Plain holder for one audio message: a type byte, the fields cyhz and cylv, a channel count, a
 * block size and the audio bytes, with getters and setters that do no checks.
 */
package com.evmevex.qysdk;

public class QYMessageAudio
{
	private byte voiceType;
	private short cyhz;
	private byte cylv;
	private byte channelNum;
	private short blockSize;
	private byte[] audioData;
	
	public byte getVoiceType() {
		return voiceType;
	}
	public void setVoiceType(byte voiceType) {
		this.voiceType = voiceType;
	}
	public short getCyhz() {
		return cyhz;
	}
	public void setCyhz(short cyhz) {
		this.cyhz = cyhz;
	}
	public byte getCylv() {
		return cylv;
	}
	public void setCylv(byte cylv) {
		this.cylv = cylv;
	}
	public byte getChannelNum() {
		return channelNum;
	}
	public void setChannelNum(byte channelNum) {
		this.channelNum = channelNum;
	}
	public short getBlockSize() {
		return blockSize;
	}
	public void setBlockSize(short blockSize) {
		this.blockSize = blockSize;
	}
	public byte[] getAudioData() {
		return audioData;
	}
	/**
	 * Keeps the array reference it is given, so the caller and this object share one buffer.
	 */
	public void setAudioData(byte[] audioData) {
		this.audioData = audioData;
	}
}
