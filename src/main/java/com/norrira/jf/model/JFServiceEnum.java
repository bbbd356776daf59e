/*
 * Service modes, each carrying the lowercase string that appears in reports.
 */
package com.norrira.jf.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum JFServiceEnum {
    FTOF("ftof"), LD("ld");

    private final String mode;
}
