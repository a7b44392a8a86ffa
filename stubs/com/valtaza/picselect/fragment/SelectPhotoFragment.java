// Stand-in for the maker's picture picker (com.valtaza.picselect, not served): the picker's photo
// page, hosted by PictureSelectActivity.
package com.valtaza.picselect.fragment;

import androidx.fragment.app.Fragment;

public class SelectPhotoFragment extends Fragment {
}
