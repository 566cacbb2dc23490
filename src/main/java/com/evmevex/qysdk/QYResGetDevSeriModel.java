/*
 * Serial lookup result handed to its callback, holding the common response block plus a list of
 * Long values stored under the name dev_id.
 */
package com.evmevex.qysdk;

import java.util.ArrayList;

public class QYResGetDevSeriModel {
    private QYResponseModel response;
    private ArrayList<Long> dev_id;

    public QYResponseModel getResponse() {
        return response;
    }

    public void setResponse(QYResponseModel response) {
        this.response = response;
    }

    public ArrayList<Long> getDev_id() {
        return dev_id;
    }

    public void setDev_id(ArrayList<Long> dev_id) {
        this.dev_id = dev_id;
    }
}
