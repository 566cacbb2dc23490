/*
 * Organization tree result handed to its callback, holding the common response block and a list of
 * tree nodes typed as List, so any List implementation can be set.
 */
package com.evmevex.qysdk;

import java.util.List;

public class QYResGetOrganModel {
    private QYResponseModel response;
    private List<QYTreeModel> list;

    public QYResponseModel getResponse() {
        return response;
    }

    public void setResponse(QYResponseModel response) {
        this.response = response;
    }

    public List<QYTreeModel> getList() {
        return list;
    }

    public void setList(List<QYTreeModel> list) {
        this.list = list;
    }
}
