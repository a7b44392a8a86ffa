// Stand-in for the maker's picture picker (com.valtaza.picselect, not served): the picker screen;
// only the member the app calls stands.
package com.valtaza.picselect.activity;

public abstract class PictureSelectActivity extends BaseSelectActivity {
    /**
     * Opens the preview of the given kind of media at position.
     */
    public abstract void goPreview(int type, int position);
}
