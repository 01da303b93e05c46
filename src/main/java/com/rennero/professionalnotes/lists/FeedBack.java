/*
 * Holds one feedback entry, a description text and an Android version string, set through the
 * constructor or the setters.
 */
package com.rennero.professionalnotes.lists;

import androidx.annotation.Keep;

@Keep
public class FeedBack {
    private String description;
    private String androidVersion;

    public FeedBack() {
    }

    public FeedBack(String description, String androidVersion) {
        this.description = description;
        this.androidVersion = androidVersion;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public String getDescription() {
        return description;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
