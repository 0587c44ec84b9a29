/*
 * Immutable entry of the bundled app list. Its title and description fill a row, and its link is
 * kept by ItemObjects through super(link).
 */
package com.velnovel.englishtohindi.model;

/**
 * An app of the bundled list, used when there is no network.
 */
public class Moreapp_nonet extends ItemObjects {
    private String title, image, description;

    public Moreapp_nonet(String title, String image, String link, String description) {
        // The link lives in the base class, so getLink comes from ItemObjects.
        super(link);
        this.title = title;
        this.image = image;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
