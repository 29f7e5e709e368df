/*
 * Holds one video entry: standard and subject as text, part as a number, and a video id. Each
 * value is exposed both as a public field and through a getter and setter.
 */
package com.vallara.firstbell.models;

public class Video {
    public String standard;
    public String subject;
    public int part;
    public String videoID;

    public Video() {
    }

    /**
     * The argument is not stored, so all strings stay null and part stays 0.
     */
    public Video(String value) {
    }

    public Video(String standard, String subject, int part, String videoID) {
        this.standard = standard;
        this.subject = subject;
        this.part = part;
        this.videoID = videoID;
    }

    public int getPart() {
        return part;
    }

    public String getStandard() {
        return standard;
    }

    public String getSubject() {
        return subject;
    }

    public String getVideoID() {
        return videoID;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }
}
