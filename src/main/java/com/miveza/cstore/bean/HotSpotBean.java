/*
 * Flat Serializable record for one hot entry: a name, a jump URL, three int codes and string
 * timestamps, stored and returned without checks or conversion.
 */
package com.miveza.cstore.bean;

import java.io.Serializable;

public class HotSpotBean implements Serializable {

    /**
     * createdAt and updatedAt are plain strings; this class neither parses nor orders them.
     */
    private String createdAt;
    private String hotName;
    /**
     * hotType, hotUnionId and hotValue are ints that read 0 until set, so 0 cannot be told apart
     * from an unset value.
     */
    private int hotType;
    private int hotUnionId;
    private int hotValue;
    private String id;
    private String jumpUrl;
    private String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getHotName() {
        return hotName;
    }

    public int getHotType() {
        return hotType;
    }

    public int getHotUnionId() {
        return hotUnionId;
    }

    public int getHotValue() {
        return hotValue;
    }

    public String getId() {
        return id;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setHotName(String hotName) {
        this.hotName = hotName;
    }

    public void setHotType(int hotType) {
        this.hotType = hotType;
    }

    public void setHotUnionId(int hotUnionId) {
        this.hotUnionId = hotUnionId;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
