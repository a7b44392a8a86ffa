package jaldara;

/**
 * Marker for the listener of a FileEditPopup. The popup casts it back to the concrete class.
 */
public interface FileEditListener {
}
