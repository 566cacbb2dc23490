/*
 * Result handed to the add-device callback, holding the common response block plus a long device
 * id.
 */
package com.evmevex.qysdk;

public class QYResAddDevModel {
    private QYResponseModel response;
    private long dev_id;

    public QYResponseModel getResponse() {
        return response;
    }

    public void setResponse(QYResponseModel response) {
        this.response = response;
    }

    public long getDev_id() {
        return dev_id;
    }

    public void setDev_id(long dev_id) {
        this.dev_id = dev_id;
    }
}
