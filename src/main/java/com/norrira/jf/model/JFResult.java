/*
 * An immutable result pair; staticName makes the constructor private, so success also builds
 * NO_BALANCE results.
 */
package com.norrira.jf.model;

import lombok.AllArgsConstructor;
import lombok.Value;

@Value
@AllArgsConstructor(staticName = "success")
public class JFResult<T> implements java.io.Serializable {
    JFResultEnum result;
    T data;
}
