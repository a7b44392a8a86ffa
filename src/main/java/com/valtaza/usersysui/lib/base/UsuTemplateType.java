/*
 * Single-value enum, so TYPE_1 has ordinal 0.
 */
package com.valtaza.usersysui.lib.base;

/**
 * Layout template of the user-system pages; compared by ordinal.
 */
public enum UsuTemplateType {
    TYPE_1
}
