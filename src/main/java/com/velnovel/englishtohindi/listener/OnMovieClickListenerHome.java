package com.velnovel.englishtohindi.listener;

import com.velnovel.englishtohindi.model.ItemObjects;

/**
 * Listener for clicks on a movie item.
 */
public interface OnMovieClickListenerHome {
    /**
     * Receives the ItemObjects instance of the clicked movie; implementers decide what a click
     * does.
     */
    public void OnClickWithMovie(ItemObjects obj);
}
