package com.valtaza.fileserver.lib;

/**
 * Declares no raw resource ids.
 */
public final class R$raw {}
