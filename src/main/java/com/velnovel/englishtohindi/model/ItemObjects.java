/*
 * Base class that holds only an app's link, set once in the constructor and read through getLink;
 * Moreapp_nonet passes its link up to it.
 */
package com.velnovel.englishtohindi.model;

/**
 * An app of the list, as the click listeners receive it; its link opens the app's page.
 */
public class ItemObjects {
    private String link;

    public ItemObjects(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }
}
