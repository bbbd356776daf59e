/*
 * A serializable result payload holding one account string; Lombok generates its accessors and
 * setters.
 */
package com.norrira.jf.model;

import lombok.Data;

@Data
public class JFInfoModel implements java.io.Serializable {
    private String userServiceAccount;
}
