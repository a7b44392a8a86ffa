package jaldara;

/**
 * Marker for the listener of a MorePopup. MorePopupClickListener casts it back to the concrete
 * class.
 */
public interface MorePopupListener {
}
