package jaldara;

/**
 * Marker for the listener a CreateFolderPopup hands its new folder to. CreateFolderClickListener
 * casts it back to the concrete class.
 */
public interface CreateFolderListener {
}
