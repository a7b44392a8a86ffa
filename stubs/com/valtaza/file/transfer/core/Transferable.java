// Stand-in for the maker's transfer module (com.valtaza.file.transfer, not served): one item the
// send server can serve.
package com.valtaza.file.transfer.core;

/**
 * An item sent by name, with its bytes read from its uri.
 */
public interface Transferable {
    String getName();

    String getUri();

    long getSize();
}
