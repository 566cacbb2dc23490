/*
 * Device-type catalogue result handed to the device-type-list callback, combining the common
 * response block with a list of type entries; the getter and setter pass the same list instance
 * through.
 */
package com.evmevex.qysdk;

import java.util.ArrayList;

public class QYResDevTypeModel {
    private QYResponseModel response;
    private ArrayList<QYDevTypeModel> devTypeList;

    public QYResponseModel getResponse() {
        return response;
    }

    public void setResponse(QYResponseModel response) {
        this.response = response;
    }

    public ArrayList<QYDevTypeModel> getDevTypeList() {
        return devTypeList;
    }

    public void setDevTypeList(ArrayList<QYDevTypeModel> devTypeList) {
        this.devTypeList = devTypeList;
    }
}
