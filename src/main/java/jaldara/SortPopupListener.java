package jaldara;

/**
 * Marker for the listener of a SortPopup. SortPopupClickListener casts it back to the concrete
 * class.
 */
public interface SortPopupListener {
}
