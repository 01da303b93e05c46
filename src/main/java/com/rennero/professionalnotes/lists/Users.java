/*
 * Holds one user account record with a name, email, country, token and a date value of type n,
 * plus flags for verification, Google sign-in and deletion. Values are set through the full
 * constructor or the setters and read back unchanged, with no checks or conversion.
 */
package com.rennero.professionalnotes.lists;

import androidx.annotation.Keep;

import c.c.e.n;

@Keep
public class Users {
    private String name;
    private String email;
    private boolean isVerify;
    /**
     * Typed n; this class only stores and returns it.
     */
    private n date;
    private boolean isFromGoogle;
    private String country; // user country
    private boolean isDeleted;
    private String token;


    /**
     * Leaves every String and the date null and all three flags false until set.
     */
    public Users() {
    }

    public Users(String name, String email, boolean isVerify, n date, boolean isFromGoogle, String country, boolean isDeleted, String token) {
        this.name = name;
        this.email = email;
        this.isVerify = isVerify;
        this.date = date;
        this.isFromGoogle = isFromGoogle;
        this.country = country;
        this.isDeleted = isDeleted;
        this.token = token;
    }

    public String getCountry() {
        return country;
    }

    public n getDate() {
        return date;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    /**
     * The boolean fields use isX getters paired with setX setters, for example isDeleted() with
     * setDeleted(boolean).
     */
    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isFromGoogle() {
        return isFromGoogle;
    }

    public boolean isVerify() {
        return isVerify;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDate(n date) {
        this.date = date;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFromGoogle(boolean fromGoogle) {
        isFromGoogle = fromGoogle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVerify(boolean verify) {
        isVerify = verify;
    }
}
