/*
 * Result of looking up a device's type by device id, holding the common response block and an int
 * type identifier that is zero until set.
 */
package com.evmevex.qysdk;

public class QYResDevTypeNumModel {
    private QYResponseModel response;
    private int dtid;

    public QYResponseModel getResponse() {
        return response;
    }

    public void setResponse(QYResponseModel response) {
        this.response = response;
    }

    public int getDtid() {
        return dtid;
    }

    public void setDtid(int dtid) {
        this.dtid = dtid;
    }
}
