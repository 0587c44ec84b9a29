/*
 * Callback for a tapped list item; Moreapp implements it to open links.
 */
package com.velnovel.englishtohindi;

import com.velnovel.englishtohindi.model.ItemObjects;

public interface OnMoreMovieClickListener {
    void OnMoreClickWithMovie(ItemObjects movie);
}
