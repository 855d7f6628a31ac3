/*
 * Mutable bean that AdBaseBeanDao reads and writes field by field through these getters and
 * setters, one pair per column.
 */
package com.androidx.lv.base.bean;

/**
 * An ad place (table AD_BASE_BEAN); id is the server's place id, _id the row key.
 */
public class AdBaseBean {

    /**
     * Null until the row is inserted; the DAO then sets it to the new row id, and hasKey treats
     * null as not yet stored.
     */
    private Long _id;
    private String id;
    private String adPlaceEnum;
    private String loadTypeEnum;
    /**
     * The int fields default to 0 and are always bound by the DAO, so they are never stored as
     * NULL.
     */
    private int classifyId;
    private int ruleIntervalNum;
    private int adNumber;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdPlaceEnum() {
        return adPlaceEnum;
    }

    public void setAdPlaceEnum(String adPlaceEnum) {
        this.adPlaceEnum = adPlaceEnum;
    }

    public String getLoadTypeEnum() {
        return loadTypeEnum;
    }

    public void setLoadTypeEnum(String loadTypeEnum) {
        this.loadTypeEnum = loadTypeEnum;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public int getRuleIntervalNum() {
        return ruleIntervalNum;
    }

    public void setRuleIntervalNum(int ruleIntervalNum) {
        this.ruleIntervalNum = ruleIntervalNum;
    }

    public int getAdNumber() {
        return adNumber;
    }

    public void setAdNumber(int adNumber) {
        this.adNumber = adNumber;
    }
}
