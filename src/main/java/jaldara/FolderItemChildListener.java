package jaldara;

/**
 * Folder-screen listener that the sort popup accepts.
 */
public interface FolderItemChildListener extends SortPopupListener {
}
