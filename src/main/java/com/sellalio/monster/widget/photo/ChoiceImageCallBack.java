package com.sellalio.monster.widget.photo;

/**
 * Receives the file chosen through {@link ChoiceImageUtil}. Subclasses override
 * {@link #onChoiceImage(String, boolean)}.
 */
public class ChoiceImageCallBack {

    /**
     * Called on the main thread with the path of a readable local file (picture or video), and
     * whether it was just taken with the camera (false: picked from the album). Does nothing here.
     */
    public void onChoiceImage(String path, boolean fromCamera) {
    }
}
