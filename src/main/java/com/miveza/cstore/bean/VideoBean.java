/*
 * Holds one video record as a data-binding model: plain fields with getters and setters, where
 * most setters paired with a @Bindable getter call notifyPropertyChanged with a fixed id so that
 * bound views refresh. Beyond stored values it computes two results: whether the video's aspect
 * ratio suits a given display height, and one tag string joined from tagTitles. Four constructors
 * preset the empty flag, the ad type, or the ad type with a title. Every other field starts at its
 * Java default and is filled through setters. Nested Trivia and Actor types hold sub-records, and
 * the whole object graph implements Serializable.
 */
package com.miveza.cstore.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.AppUtils;

import com.androidx.lv.base.bean.AdInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * Extending BaseObservable is what makes notifyPropertyChanged available to the setters.
 * Implementing Serializable lets an instance go through Java serialization, which succeeds only if
 * every non-null referenced object is serializable too, including adInfoBean and the list
 * implementations.
 */
public class VideoBean extends BaseObservable implements Serializable {
    /**
     * Public and mutable, unlike the other fields. It is 2 after every constructor, because the
     * field initializer runs before each constructor body.
     */
    public int playType = 2;
    private int videoId;
    private String title;
    private String subtitle;
    private int videoType;
    private String videoUrl;
    private List<String> coverImg;
    private String createdAt;
    private String updatedAt;
    private int width;
    private int height;
    private long size;
    private double disPrice;
    private String checkSum;
    private String id;
    /**
     * Nine flags are declared together and all start false. isEmpty is the only one a constructor
     * can set.
     */
    private boolean isEmpty, isBuy, canWatch, attention, studioAttention, isFavorite, isLike, isReport, reserve;
    private int videoMark;
    private int price;
    private int adType;
    private int commentNum;
    private int incomeCount;
    private int studioFakeFansNum;
    private int fakeScoreNum;
    private int fakeLikes;
    private int fakeFavorites;
    private int fakeReserve;
    private int fakeWatchNum;
    private int fakeShareNum;
    private int featuredOrFans;
    private int editState;
    private int reasonType;
    private String previewUrl;
    private long playTime;
    private String logo;
    private String nickName;
    private int userId;
    private int studioId;
    private String studioLogo;
    private String studioName;
    private int studioType;
    private String welfareName;
    private String info;
    private int watchNum;
    /**
     * trivia and notice share the Trivia type, so each holds one id, one video URL, one cover
     * image and one play time.
     */
    private Trivia trivia;
    private Trivia notice;
    private List<String> classifyTitles;
    private List<String> stills;
    private List<String> verticalImg;
    private List<String> tagTitles;
    private List<Actor> actors;
    private String startAt;
    private String onlineTime;
    private List<Integer> videoSerialIds;
    private int theaterId;
    private boolean isAd;
    /**
     * Only stored and returned here; no method in this class reads it together with isAd or
     * adType.
     */
    private AdInfoBean adInfoBean;

    //    进度条位置
    private long playLocation;

    private String playPath;

    /**
     * Sets only the empty flag; playType is still 2 and every other field keeps its default.
     */
    public VideoBean(boolean empty) {
        isEmpty = empty;
    }

    public VideoBean() {
    }

    /**
     * Presets only adType, so title and the remaining fields stay null, zero or false.
     */
    public VideoBean(int adType) {
        this.adType = adType;
    }

    public VideoBean(int adType, String title) {
        this.adType = adType;
        this.title = title;
    }

    public AdInfoBean getAdInfoBean() {
        return adInfoBean;
    }

    public void setAdInfoBean(AdInfoBean adInfoBean) {
        this.adInfoBean = adInfoBean;
    }

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public int getStudioFakeFansNum() {
        return studioFakeFansNum;
    }

    public void setStudioFakeFansNum(int studioFakeFansNum) {
        this.studioFakeFansNum = studioFakeFansNum;
    }

    public boolean isStudioAttention() {
        return studioAttention;
    }

    public void setStudioAttention(boolean studioAttention) {
        this.studioAttention = studioAttention;
    }

    @Bindable
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
        // Each notifying setter passes its own literal id, and it does so after the field is
        // assigned, so a listener that reads the getter sees the new value. A setter without this
        // call leaves bound views on the old value until something else triggers a refresh.
        notifyPropertyChanged(72);
    }

    @Bindable
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
        notifyPropertyChanged(28);
    }

    /**
     * Whether the video's aspect ratio, relative to the given height against the screen width, lies between 0.8 and 1.
     */
    public boolean getVideoScale(int height) {
        // Divides the video's height-to-width ratio by the ratio of the given height to the screen
        // width. Example: a 1080x1920 video gives 1920/1080 ≈ 1.778, and a height of 2160 on a
        // 1080-wide screen gives 2, so target ≈ 0.889 and the method returns true. Both bounds are
        // exclusive, so a ratio of exactly 1 returns false. With a zero width or a zero argument
        // the double division yields Infinity or NaN, and either comparison then fails, so the
        // result is false.
        double target = this.height / (double) this.width / ((double) height / AppUtils.getScreenWidth());
        return target > 0.8 && target < 1;
    }

    public boolean isReserve() {
        return reserve;
    }

    public void setReserve(boolean reserve) {
        this.reserve = reserve;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    @Bindable
    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
        notifyPropertyChanged(68);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(61);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Bindable
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        notifyPropertyChanged(70);
    }

    @Bindable
    public List<String> getCoverImg() {
        return coverImg;
    }

    /**
     * Like the other list setters, this stores the caller's list reference without copying it, so
     * later changes to that list show through the getter.
     */
    public void setCoverImg(List<String> coverImg) {
        this.coverImg = coverImg;
        notifyPropertyChanged(13);
    }

    @Bindable
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Kept as the raw string received; nothing in this class parses or validates it.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        notifyPropertyChanged(14);
    }

    @Bindable
    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        notifyPropertyChanged(63);
    }

    @Bindable
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
        notifyPropertyChanged(56);
    }

    public double getDisPrice() {
        return disPrice;
    }

    public void setDisPrice(double disPrice) {
        this.disPrice = disPrice;
    }

    @Bindable
    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
        notifyPropertyChanged(8);
    }


    @Bindable
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        notifyPropertyChanged(29);
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
        notifyPropertyChanged(69);
    }

    @Bindable
    public boolean isBuy() {
        return isBuy;
    }

    @Bindable
    public boolean isCanWatch() {
        return canWatch;
    }

    public void setCanWatch(boolean canWatch) {
        this.canWatch = canWatch;
        notifyPropertyChanged(7);
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    @Bindable
    public int getVideoType() {
        return videoType;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public boolean isReport() {
        return isReport;
    }

    public void setReport(boolean report) {
        isReport = report;
    }

    public int getVideoMark() {
        return videoMark;
    }

    public void setVideoMark(int videoMark) {
        this.videoMark = videoMark;
    }

    @Bindable
    public int getPrice() {
        return price;
    }

    /**
     * price and disPrice are stored independently: setting one leaves the other unchanged, and
     * only price sends a change notification.
     */
    public void setPrice(int price) {
        this.price = price;
        notifyPropertyChanged(48);
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getIncomeCount() {
        return incomeCount;
    }

    public void setIncomeCount(int incomeCount) {
        this.incomeCount = incomeCount;
    }

    @Bindable
    public int getFakeScoreNum() {
        return fakeScoreNum;
    }

    public void setFakeScoreNum(int fakeScoreNum) {
        this.fakeScoreNum = fakeScoreNum;
        notifyPropertyChanged(22);
    }

    @Bindable
    public int getFakeLikes() {
        return fakeLikes;
    }

    public void setFakeLikes(int fakeLikes) {
        this.fakeLikes = fakeLikes;
        notifyPropertyChanged(21);
    }

    @Bindable
    public int getFakeFavorites() {
        return fakeFavorites;
    }

    public void setFakeFavorites(int fakeFavorites) {
        this.fakeFavorites = fakeFavorites;
    }

    public int getFakeReserve() {
        return fakeReserve;
    }

    public void setFakeReserve(int fakeReserve) {
        this.fakeReserve = fakeReserve;
    }

    @Bindable
    public int getFakeWatchNum() {
        return fakeWatchNum;
    }

    public void setFakeWatchNum(int fakeWatchNum) {
        this.fakeWatchNum = fakeWatchNum;
    }

    @Bindable
    public int getFakeShareNum() {
        return fakeShareNum;
    }

    public void setFakeShareNum(int fakeShareNum) {
        this.fakeShareNum = fakeShareNum;
        notifyPropertyChanged(23);
    }

    public int getFeaturedOrFans() {
        return featuredOrFans;
    }

    public void setFeaturedOrFans(int featuredOrFans) {
        this.featuredOrFans = featuredOrFans;
    }

    @Bindable
    public int getEditState() {
        return editState;
    }

    public void setEditState(int editState) {
        this.editState = editState;
        notifyPropertyChanged(17);
    }

    @Bindable
    public int getReasonType() {
        return reasonType;
    }

    public void setReasonType(int reasonType) {
        this.reasonType = reasonType;
        notifyPropertyChanged(52);
    }

    @Bindable
    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
        notifyPropertyChanged(47);
    }

    @Bindable
    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
        notifyPropertyChanged(45);
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStudioId() {
        return studioId;
    }

    public void setStudioId(int studioId) {
        this.studioId = studioId;
    }

    public String getStudioLogo() {
        return studioLogo;
    }

    public void setStudioLogo(String studioLogo) {
        this.studioLogo = studioLogo;
    }

    public String getStudioName() {
        return studioName;
    }

    public void setStudioName(String studioName) {
        this.studioName = studioName;
    }

    public int getStudioType() {
        return studioType;
    }

    public void setStudioType(int studioType) {
        this.studioType = studioType;
    }

    public String getWelfareName() {
        return welfareName;
    }

    public void setWelfareName(String welfareName) {
        this.welfareName = welfareName;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(int watchNum) {
        this.watchNum = watchNum;
    }

    public Trivia getTrivia() {
        return trivia;
    }

    public void setTrivia(Trivia trivia) {
        this.trivia = trivia;
    }

    public Trivia getNotice() {
        return notice;
    }

    public void setNotice(Trivia notice) {
        this.notice = notice;
    }

    public List<String> getClassifyTitles() {
        return classifyTitles;
    }

    public void setClassifyTitles(List<String> titles) {
        this.classifyTitles = titles;
    }

    public List<String> getStills() {
        return stills;
    }

    public void setStills(List<String> stills) {
        this.stills = stills;
    }

    public List<String> getVerticalImg() {
        return verticalImg;
    }

    public void setVerticalImg(List<String> verticalImg) {
        this.verticalImg = verticalImg;
    }

    public List<String> getTagTitles() {
        return tagTitles;
    }

    public void setTagTitles(List<String> tagTitles) {
        this.tagTitles = tagTitles;
    }

    /**
     * Joins tagTitles with a middle dot and returns an empty string when the list is null or
     * empty. A null element is appended as the text null.
     */
    public String getVideoTag() {
        if (tagTitles == null || tagTitles.isEmpty()) {
            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (String tagTitle : tagTitles) {
                // Each tag is followed by a separator, so the builder always ends with one; for
                // ["a","b"] it holds "a·b·" before trimming.
                stringBuilder.append(tagTitle).append("·");
            }
            if (stringBuilder.length() > 0) {
                // Because every tag is followed by a separator, the last dot is always the
                // trailing one, even when a tag itself contains a dot. Deleting it turns "a·b·"
                // into "a·b".
                stringBuilder.deleteCharAt(stringBuilder.lastIndexOf("·"));
            }
            return stringBuilder.toString();
        }
    }

    public List<Actor> getActors() {
        return actors;
    }

    public void setActors(List<Actor> actors) {
        this.actors = actors;
    }

    public String getStartAt() {
        return startAt;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public List<Integer> getVideoSerialIds() {
        return videoSerialIds;
    }

    public void setVideoSerialIds(List<Integer> videoSerialIds) {
        this.videoSerialIds = videoSerialIds;
    }

    public int getTheaterId() {
        return theaterId;
    }

    public void setTheaterId(int theaterId) {
        this.theaterId = theaterId;
    }

    /**
     * Changes fakeLikes directly, without the notifyPropertyChanged call that setFakeLikes makes.
     * A bound view therefore learns of the change only through some other notification.
     */
    public void addFakeLikes() {
        this.fakeLikes = fakeLikes + 1;
    }

    public void minusFakeLikes() {
        // Clamps at zero: 3 becomes 2, and 0 stays 0 instead of going negative. Like addFakeLikes,
        // it sends no change notification.
        this.fakeLikes = Math.max(fakeLikes - 1, 0);
    }

    public long getPlayLocation() {
        return playLocation;
    }

    /**
     * Stored as given with no range check, so any long value, negatives included, is kept.
     */
    public void setPlayLocation(long playLocation) {
        this.playLocation = playLocation;
    }

    public String getPlayPath() {
        return playPath;
    }

    public void setPlayPath(String playPath) {
        this.playPath = playPath;
    }

    /**
     * Static nested and Serializable, so a VideoBean with trivia or notice set can be serialized.
     */
    public static class Trivia implements Serializable {

        private String id;
        private String videoUrl;
        /**
         * A single string here, unlike the outer class's coverImg, which is a list.
         */
        private String coverImg;
        private long playTime;

        public String getId() {
            return id;
        }

        /**
         * Trivia does not extend BaseObservable, so its setters only assign and notify no view.
         * Changing a Trivia held by a VideoBean alters it in place, because the outer class stores
         * the reference.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public long getPlayTime() {
            return playTime;
        }

        public void setPlayTime(long playTime) {
            this.playTime = playTime;
        }
    }

    /**
     * Static nested and Serializable like Trivia. Height, bust and age are kept as strings, exactly
     * as received, with no parsing.
     */
    public static class Actor implements Serializable {

        private int actorId;
        private String nickName;
        private String logo;
        private String height;
        private String bust;
        private String age;

        public int getActorId() {
            return actorId;
        }

        /**
         * Actor is likewise a plain holder: setters assign without validation or notification, and
         * numeric-looking values such as height stay strings.
         */
        public void setActorId(int actorId) {
            this.actorId = actorId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getBust() {
            return bust;
        }

        public void setBust(String bust) {
            this.bust = bust;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

    }

}
