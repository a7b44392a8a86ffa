package jaldara;

/**
 * Folder-screen listener that the more-actions popup accepts.
 */
public interface FolderItemListener extends MorePopupListener {
}
