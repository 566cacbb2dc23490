/*
 * Paged device-list result handed to the all-device-list callback, pairing the common response
 * block with the device entries; the list stays null until it is set.
 */
package com.evmevex.qysdk;

import java.util.ArrayList;

public class QYResAllDevModel {
    private QYResponseModel response;
    private ArrayList<QYDevModel> list;

    public QYResponseModel getResponse() {
        return response;
    }

    public void setResponse(QYResponseModel response) {
        this.response = response;
    }

    public ArrayList<QYDevModel> getList() {
        return list;
    }

    public void setList(ArrayList<QYDevModel> list) {
        this.list = list;
    }
}
