/*
 * A remote contract: jf takes one request object and returns a typed result, while send takes
 * every field as a plain string or int.
 */
package com.norrira.jf.service;

import com.norrira.jf.model.JFInfoModel;
import com.norrira.jf.model.JFReqDTO;
import com.norrira.jf.model.JFResult;

public interface JFClientService {

    JFResult<JFInfoModel> jf(JFReqDTO jfReqDTO);

    void send(String key, String mode, int channel, int code, String message, String serialNum,
            String specialCode, String comment, String version);
}
