/*
 * Request body with a single string id, set before sending.
 */
package com.miveza.cstore.bean;

public class ReqId {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
