/*
 * Holds one advertisement record with a title, a link, lists of description lines, image URLs and
 * countries, a show flag, a priority and a fixed flag. Values go in through the full constructor
 * or the setters and come out through the getters, with no checks or conversion in either
 * direction.
 */
package com.rennero.professionalnotes.lists;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class Ads {
    private String title;
    private ArrayList<String> description;
    private String link;
    private ArrayList<String> imageUrl;
    private ArrayList<String> country;
    private boolean showAds;
    private int priority;
    private boolean isFixed;
    /**
     * Leaves every String and list field null, priority 0 and both flags false until the setters
     * fill them.
     */
    public  Ads(){}

    /**
     * The three lists are stored as given, not copied, so later changes a caller makes to them
     * show through the getters.
     */
    public Ads(String title, ArrayList<String> description, String link, ArrayList<String> imageUrl, ArrayList<String> country, boolean showAds, int priority, boolean isFixed) {
        this.title = title;
        this.description = description;
        this.link = link;
        this.imageUrl = imageUrl;
        this.country = country;
        this.showAds = showAds;
        this.priority = priority;
        this.isFixed = isFixed;
    }

    public ArrayList<String> getCountry() {
        return country;
    }

    public ArrayList<String> getDescription() {
        return description;
    }

    public ArrayList<String> getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    /**
     * Any int is accepted, including zero and negative values; nothing here enforces a range.
     */
    public int getPriority() {
        return priority;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFixed() {
        return isFixed;
    }

    public boolean isShowAds() {
        return showAds;
    }

    public void setCountry(ArrayList<String> country) {
        this.country = country;
    }

    public void setDescription(ArrayList<String> description) {
        this.description = description;
    }

    public void setFixed(boolean fixed) {
        isFixed = fixed;
    }

    public void setImageUrl(ArrayList<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setShowAds(boolean showAds) {
        this.showAds = showAds;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
