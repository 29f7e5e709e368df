/*
 * Holds the five text values that describe one book: standard, subject, part, link and medium.
 * Each can be read and written either through its getter and setter or directly as a public field.
 */
package com.vallara.firstbell.models;

public class Book {
    public String standard;
    public String subject;
    public String part;
    public String link;
    public String medium;

    public Book() {
    }

    /**
     * The argument is ignored, so this leaves every field null, just like the no-argument
     * constructor.
     */
    public Book(String value) {
    }

    public Book(String standard, String subject, String part, String link, String medium) {
        this.standard = standard;
        this.subject = subject;
        this.part = part;
        this.link = link;
        this.medium = medium;
    }

    public String getLink() {
        return link;
    }

    public String getMedium() {
        return medium;
    }

    public String getPart() {
        return part;
    }

    public String getStandard() {
        return standard;
    }

    public String getSubject() {
        return subject;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
