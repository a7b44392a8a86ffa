/*
 * Sorts media entries by one of four keys that is fixed when the comparator is built, so the order
 * does not change during a sort.
 */
package app.task;

import java.util.Comparator;

import stark.common.basic.media.MediaInfo;

/**
 * Orders folder entries. mode 1: name A to Z, ignoring case. 2: newest first. 3: largest first.
 * 4: smallest first.
 */
public class MediaSortComparator implements Comparator<MediaInfo> {
    public final int mode;

    public MediaSortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(MediaInfo o1, MediaInfo o2) {
        // Any mode other than 1, 2 or 3 falls to the default, so 0 or 5 also sort smallest first.
        switch (mode) {
            case 1:
                return o1.getName().compareToIgnoreCase(o2.getName());
            case 2:
                // Arguments are swapped for descending order: dates 200 and 100 give a negative
                // result, so 200 comes first; Long.compare also avoids the overflow a subtraction
                // could hit.
                return Long.compare(o2.getDateSec(), o1.getDateSec());
            case 3:
                return Long.compare(o2.getSize(), o1.getSize());
            default:
                return Long.compare(o1.getSize(), o2.getSize());
        }
    }
}
