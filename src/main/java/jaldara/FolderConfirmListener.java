package jaldara;

/**
 * A FileEditListener that also confirms a delete, so one object serves the edit popup and its
 * confirm dialog.
 */
public interface FolderConfirmListener extends FileEditListener {
}
