/*
 * Mutable bean for one app of the server's list, filled field by field through setters.
 * Moreapppage_adapter reads its title, description and link. Fields stay null until their setters
 * run.
 */
package com.velnovel.englishtohindi.model;

/**
 * An app of the list that the server sends.
 */
public class MoreAppModel {
    private String title, description, appicon, link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAppicon(String appicon) {
        this.appicon = appicon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
