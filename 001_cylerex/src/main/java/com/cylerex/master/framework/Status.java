/*
 * Declares an enum with exactly two constants, SUCCESS and THROWABLE, holding no state.
 */
package com.cylerex.master.framework;

public enum Status {
    SUCCESS,
    THROWABLE
}
