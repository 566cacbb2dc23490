/*
 * Packs a video message into one byte array: a 15-byte big-endian header holding timestamp, frame
 * rate, encode type, key flag, width and height, followed by the encoded payload copied unchanged.
 */
package com.evmevex.qysdk;

public class QYEncodeVideo
{
	public static byte[] encode(QYMessageVideo video)
	{
		byte[] videoData = video.getEncodeData();
		int length = videoData.length;
		
		long time = video.getCurrentTime(); 
		short iFrameRate = video.getFrameRate();
		short iVideoEncType = video.getEncodeType();
		short iIfKey = video.getIfKey();
		int iLenWidth = video.getWidth();
		int iLenHeight = video.getHeight();
		
		// The header is 8+1+1+1+2*2 = 15 bytes, so a 1000-byte payload gives a 1015-byte buffer.
		byte[] buffer = new byte[length + 8 + 1 + 1 + 1 + 2 * 2]; //buffer用于保存结果
		int index = 0;
		
		buffer[index++] = (byte) ((time >> 56) & 0xFF);
		buffer[index++] = (byte) ((time >> 48) & 0xFF);
		buffer[index++] = (byte) ((time >> 40) & 0xFF);
		buffer[index++] = (byte) ((time >> 32) & 0xFF);
		buffer[index++] = (byte) ((time >> 24) & 0xFF);
		buffer[index++] = (byte) ((time >> 16) & 0xFF);
		buffer[index++] = (byte) ((time >> 8) & 0xFF);
		buffer[index++] = (byte) (time & 0xFF);
		// Each short keeps only its low 8 bits, so a frame rate of 300 (0x012C) is written as
		// 0x2C.
		buffer[index++] = (byte) iFrameRate;
		buffer[index++] = (byte) iVideoEncType;
		buffer[index++] = (byte) iIfKey;

		// Width and height keep only their low 16 bits, high byte first, so 1920 is written as
		// 0x07 then 0x80.
		buffer[index++] = (byte) ((iLenWidth >> 8) & 0xFF);
		buffer[index++] = (byte) (iLenWidth & 0xFF);

		buffer[index++] = (byte) ((iLenHeight >> 8) & 0xFF);
		buffer[index++] = (byte) (iLenHeight & 0xFF);
		
		System.arraycopy(videoData, 0,buffer, index, length);
		
		return buffer;
	}
}
