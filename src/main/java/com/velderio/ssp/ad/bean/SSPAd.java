/*
 * Plain mutable model for one ad: a numeric type and source, an id, text, a target link and action
 * type, a size, image links, an icon, an Android View and an AdInfo. Every field is filled through
 * a setter and read back unchanged through a getter. The class does no validation or copying, so
 * callers share the same List and View references they pass in.
 */
package com.velderio.ssp.ad.bean;

import android.view.View;

import java.util.List;

public class SSPAd {

    // 广告类型
    private int adType;

    // 广告源
    private int platformType;

    /**
     * 广告ID
     */
    private String adId;
    /**
     * 标题
     */
    private String title;
    /**
     * 描述
     */
    private String desc;
    /**
     * 资源展现类型
     */
    private int showType;
    /**
     * 推广链接
     */
    private String destUrl;
    /**
     * 推广意图类型
     */
    private int userActionType;
    /**
     * 宽高
     */
    private int width, height;
    /**
     * 图片链接
     */
    private String img;

    /**
     * 多图： 返回IMG链接集合
     */
    private List<String> images;
    /**
     * 图标
     */
    private String icon;

    /**
     * Stores the View reference as it is given, so keeping an SSPAd alive also keeps that View,
     * and the Context it holds, reachable.
     */
    private View view;

    /**
     * A separate AdInfo reference: the setters for the flattened fields above do not update it,
     * and setAdInfo does not update them.
     */
    private AdInfo adInfo;

    public String getAdId() {
        return adId;
    }
    public AdInfo getAdInfo() {
        return adInfo;
    }
    public int getAdType() {
        return adType;
    }
    public String getDesc() {
        return desc;
    }
    public String getDestUrl() {
        return destUrl;
    }
    public int getHeight() {
        return height;
    }
    public String getIcon() {
        return icon;
    }
    /**
     * Returns the caller's list itself, so a change made through either reference is seen through
     * both.
     */
    public List<String> getImages() {
        return images;
    }
    public String getImg() {
        return img;
    }
    public int getPlatformType() {
        return platformType;
    }
    public int getShowType() {
        return showType;
    }
    public String getTitle() {
        return title;
    }
    public int getUserActionType() {
        return userActionType;
    }
    public View getView() {
        return view;
    }
    public int getWidth() {
        return width;
    }
    public void setAdId(String adId) {
        this.adId = adId;
    }
    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }
    public void setAdType(int adType) {
        this.adType = adType;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public void setDestUrl(String destUrl) {
        this.destUrl = destUrl;
    }
    public void setHeight(int height) {
        this.height = height;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }
    public void setImages(List<String> images) {
        this.images = images;
    }
    public void setImg(String img) {
        this.img = img;
    }
    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }
    public void setShowType(int showType) {
        this.showType = showType;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setUserActionType(int userActionType) {
        this.userActionType = userActionType;
    }
    public void setView(View view) {
        this.view = view;
    }
    public void setWidth(int width) {
        this.width = width;
    }
}
