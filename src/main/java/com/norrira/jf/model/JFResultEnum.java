/*
 * The outcomes a JFResult can carry; the stub answers every charge with NO_BALANCE.
 */
package com.norrira.jf.model;

public enum JFResultEnum {
    SUCCESS, NO_BALANCE
}
