/*
 * An immutable serializable charge request; Lombok makes its fields final and adds getters and a
 * constructor.
 */
package com.norrira.jf.model;

import lombok.Value;

@Value
public class JFReqDTO implements java.io.Serializable {
    String key;
    JFServiceEnum mode;
    JFChannelEnum channel;
    int type;
    String ip;
}
