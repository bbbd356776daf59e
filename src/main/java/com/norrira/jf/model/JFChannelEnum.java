/*
 * Channels a request can come from, each with a fixed integer code running from one to nine.
 */
package com.norrira.jf.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum JFChannelEnum {
    WX_FTOFVerify(1), WX_LDVerify(2), WX_LOGIN(3), WX_REGISTER(4), WX_DOWNCTID(5),
    APP_SDK(6), WX_SDK(7), BOX(8), API(9);

    private final int code;
}
