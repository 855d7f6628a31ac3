/*
 * Holds one activity record in act and a list of activity records in actList, as plain mutable
 * fields whose getters and setters do no checking or conversion. ActData and ActListData carry the
 * same nineteen fields but are separate types with no shared supertype. All three classes
 * implement Serializable and declare no serialVersionUID, so the runtime derives one from each
 * class's shape. Adding, removing or retyping a field therefore makes previously serialized
 * instances fail to read back.
 */
package com.miveza.cstore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The act and actList fields are public as well as having accessors, so they can be read or
 * replaced directly without going through the methods below.
 */
public class ActivityBean implements Serializable {
    /**
     * act
     */
    public ActData act;
    /**
     * actList
     */
    public List<ActListData> actList;

    /**
     * Returns null until act has been set; nothing here builds a default.
     */
    public ActData getAct() {
        return this.act;
    }

    public void setAct(ActData act) {
        this.act = act;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean; it may also be null.
     */
    public List<ActListData> getActList() {
        return this.actList;
    }

    /**
     * Keeps the caller's list reference as given, null included, without copying it or checking
     * its elements.
     */
    public void setActList(List<ActListData> actList) {
        this.actList = actList;
    }

    /**
     * act
     */
    public static class ActData implements Serializable {
        /**
         * actEndAt
         */
        private String actEndAt;
        /**
         * actId
         */
        private int actId;
        /**
         * actInitiator
         */
        private String actInitiator;
        /**
         * actRemark
         */
        private String actRemark;
        /**
         * actReward
         */
        private String actReward;
        /**
         * actRule
         */
        private String actRule;
        /**
         * actScope
         */
        private String actScope;
        /**
         * actStartAt
         */
        private String actStartAt;
        /**
         * actSubTitle
         */
        private String actSubTitle;
        /**
         * actTitle
         */
        private String actTitle;
        /**
         * actUrl
         */
        private String actUrl;
        /**
         * altPicture
         */
        private String altPicture;
        /**
         * coverPicture
         */
        private String coverPicture;
        /**
         * createdAt
         */
        private String createdAt;
        /**
         * id
         */
        private String id;
        /**
         * jumpType
         */
        private int jumpType;
        /**
         * status
         */
        private int status;
        /**
         * type
         */
        private int type;
        /**
         * updatedAt
         */
        private String updatedAt;

        /**
         * Start and end times are kept as raw strings; nothing here parses them or checks that the
         * start comes before the end.
         */
        public String getActEndAt() {
            return this.actEndAt;
        }

        public void setActEndAt(String actEndAt) {
            this.actEndAt = actEndAt;
        }

        /**
         * Reads 0 when the value was never set, which cannot be told apart from a real id of 0.
         */
        public int getActId() {
            return this.actId;
        }

        public void setActId(int actId) {
            this.actId = actId;
        }

        public String getActInitiator() {
            return this.actInitiator;
        }

        public void setActInitiator(String actInitiator) {
            this.actInitiator = actInitiator;
        }

        public String getActRemark() {
            return this.actRemark;
        }

        public void setActRemark(String actRemark) {
            this.actRemark = actRemark;
        }

        public String getActReward() {
            return this.actReward;
        }

        public void setActReward(String actReward) {
            this.actReward = actReward;
        }

        public String getActRule() {
            return this.actRule;
        }

        public void setActRule(String actRule) {
            this.actRule = actRule;
        }

        public String getActScope() {
            return this.actScope;
        }

        public void setActScope(String actScope) {
            this.actScope = actScope;
        }

        public String getActStartAt() {
            return this.actStartAt;
        }

        public void setActStartAt(String actStartAt) {
            this.actStartAt = actStartAt;
        }

        public String getActSubTitle() {
            return this.actSubTitle;
        }

        public void setActSubTitle(String actSubTitle) {
            this.actSubTitle = actSubTitle;
        }

        public String getActTitle() {
            return this.actTitle;
        }

        public void setActTitle(String actTitle) {
            this.actTitle = actTitle;
        }

        /**
         * The URL is returned exactly as stored, with no validation and no base prefix added.
         */
        public String getActUrl() {
            return this.actUrl;
        }

        public void setActUrl(String actUrl) {
            this.actUrl = actUrl;
        }

        public String getAltPicture() {
            return this.altPicture;
        }

        public void setAltPicture(String altPicture) {
            this.altPicture = altPicture;
        }

        public String getCoverPicture() {
            return this.coverPicture;
        }

        public void setCoverPicture(String coverPicture) {
            this.coverPicture = coverPicture;
        }

        public String getCreatedAt() {
            return this.createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        /**
         * id is a String and actId an int; they are independent fields and nothing here keeps them
         * in step.
         */
        public String getId() {
            return this.id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * jumpType, status and type are bare int codes whose meanings are not defined in this
         * class; each reads 0 when unset.
         */
        public int getJumpType() {
            return this.jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public int getStatus() {
            return this.status;
        }

        /**
         * Any int is accepted; there is no check against a known set of codes.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return this.type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUpdatedAt() {
            return this.updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }
    }

    /**
     * actList
     */
    public static class ActListData implements Serializable {
        /**
         * actEndAt
         */
        private String actEndAt;
        /**
         * actId
         */
        private int actId;
        /**
         * actInitiator
         */
        private String actInitiator;
        /**
         * actRemark
         */
        private String actRemark;
        /**
         * actReward
         */
        private String actReward;
        /**
         * actRule
         */
        private String actRule;
        /**
         * actScope
         */
        private String actScope;
        /**
         * actStartAt
         */
        private String actStartAt;
        /**
         * actSubTitle
         */
        private String actSubTitle;
        /**
         * actTitle
         */
        private String actTitle;
        /**
         * actUrl
         */
        private String actUrl;
        /**
         * altPicture
         */
        private String altPicture;
        /**
         * coverPicture
         */
        private String coverPicture;
        /**
         * createdAt
         */
        private String createdAt;
        /**
         * id
         */
        private String id;
        /**
         * jumpType
         */
        private int jumpType;
        /**
         * status
         */
        private int status;
        /**
         * type
         */
        private int type;
        /**
         * updatedAt
         */
        private String updatedAt;

        /**
         * These accessors mirror ActData's, but because the two types share no supertype, turning
         * one into the other means copying each of the nineteen fields by hand.
         */
        public String getActEndAt() {
            return this.actEndAt;
        }

        public void setActEndAt(String actEndAt) {
            this.actEndAt = actEndAt;
        }

        public int getActId() {
            return this.actId;
        }

        public void setActId(int actId) {
            this.actId = actId;
        }

        public String getActInitiator() {
            return this.actInitiator;
        }

        public void setActInitiator(String actInitiator) {
            this.actInitiator = actInitiator;
        }

        public String getActRemark() {
            return this.actRemark;
        }

        public void setActRemark(String actRemark) {
            this.actRemark = actRemark;
        }

        public String getActReward() {
            return this.actReward;
        }

        public void setActReward(String actReward) {
            this.actReward = actReward;
        }

        public String getActRule() {
            return this.actRule;
        }

        public void setActRule(String actRule) {
            this.actRule = actRule;
        }

        public String getActScope() {
            return this.actScope;
        }

        public void setActScope(String actScope) {
            this.actScope = actScope;
        }

        public String getActStartAt() {
            return this.actStartAt;
        }

        public void setActStartAt(String actStartAt) {
            this.actStartAt = actStartAt;
        }

        public String getActSubTitle() {
            return this.actSubTitle;
        }

        public void setActSubTitle(String actSubTitle) {
            this.actSubTitle = actSubTitle;
        }

        public String getActTitle() {
            return this.actTitle;
        }

        public void setActTitle(String actTitle) {
            this.actTitle = actTitle;
        }

        public String getActUrl() {
            return this.actUrl;
        }

        public void setActUrl(String actUrl) {
            this.actUrl = actUrl;
        }

        public String getAltPicture() {
            return this.altPicture;
        }

        public void setAltPicture(String altPicture) {
            this.altPicture = altPicture;
        }

        public String getCoverPicture() {
            return this.coverPicture;
        }

        public void setCoverPicture(String coverPicture) {
            this.coverPicture = coverPicture;
        }

        public String getCreatedAt() {
            return this.createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        /**
         * As in ActData, id is independent of actId, and an entry whose actId matches the act
         * record is not linked to it in any way.
         */
        public String getId() {
            return this.id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Like the status and type codes, jumpType reads 0 when absent, so 0 may mean either a
         * real code or a missing value.
         */
        public int getJumpType() {
            return this.jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public int getStatus() {
            return this.status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return this.type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUpdatedAt() {
            return this.updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
