/*
 * Channel-list result for one device, handed to the channel-list callback, with the common
 * response block and the channel entries stored and returned by reference.
 */
package com.evmevex.qysdk;

import java.util.ArrayList;

public class QYResDevInChnModel {
    private QYResponseModel response;
    private ArrayList<QYChnModel> list;

    public QYResponseModel getResponse() {
        return response;
    }

    public void setResponse(QYResponseModel response) {
        this.response = response;
    }

    public ArrayList<QYChnModel> getList() {
        return list;
    }

    public void setList(ArrayList<QYChnModel> list) {
        this.list = list;
    }
}
