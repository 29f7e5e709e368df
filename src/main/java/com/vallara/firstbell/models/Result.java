package com.vallara.firstbell.models;

/**
 * Plain value holder for one results link. With the no-argument constructor both fields are null.
 */
public class Result {
    public String title;
    public String link;

    public Result() {
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
