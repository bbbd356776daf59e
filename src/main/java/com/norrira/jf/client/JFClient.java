/*
 * Wraps a remote billing service in a client that lets requests through when billing fails. Each
 * charge request checks a feature flag, adjusts the key or type by channel, then calls the remote
 * service. Disabled or failing calls return a success result that carries a placeholder account. A
 * secretId and secretKey pair is joined into one comma-separated key and marked with type 3. The
 * asynchronous send reports an outcome to the same service and only logs its failures.
 */
package com.norrira.jf.client;

import com.norrira.jf.model.JFChannelEnum;
import com.norrira.jf.model.JFInfoModel;
import com.norrira.jf.model.JFReqDTO;
import com.norrira.jf.model.JFResult;
import com.norrira.jf.model.JFResultEnum;
import com.norrira.jf.model.JFServiceEnum;
import com.norrira.jf.service.JFClientService;
import com.alibaba.dubbo.config.annotation.Reference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.stereotype.Component;

@Component
@EnableAsync
public class JFClient {

    private static Logger logger = LoggerFactory.getLogger(JFClient.class);
    @Value("${jf.enable:false}")
    private boolean jfEnable;
    @Value("${jf.sfsk.default.account:sfskdefault}")
    private String sfskAccount;

    @Reference
    private JFClientService jfClientService;

    /**
     * Starts with type 0, which the channel rules below may still replace.
     */
    public JFResult<JFInfoModel> jf(String key, JFServiceEnum mode, JFChannelEnum channel , String ip){
        return jf(key, mode, channel, 0,ip);
    }

    private JFResult<JFInfoModel> jf(String key, JFServiceEnum mode, JFChannelEnum channel, int type,String ip){
        // Read before the channel rules can overwrite type, so a pair key is still recognised when
        // logging.
        boolean secretPair = type == 3;
        JFInfoModel defaultParams  = new JFInfoModel();
        defaultParams.setUserServiceAccount("defaultErrorAccount");
        // When billing is disabled the remote service is never called.
        if( !jfEnable ){
            return JFResult.success(JFResultEnum.SUCCESS , defaultParams);
        }

        if( channel == JFChannelEnum.WX_FTOFVerify
                || channel == JFChannelEnum.WX_LDVerify
                || channel == JFChannelEnum.WX_LOGIN
                || channel == JFChannelEnum.WX_REGISTER
                || channel == JFChannelEnum.WX_DOWNCTID
                ){
            // The caller's key, including any secretId,secretKey pair, is discarded for these
            // channels in favour of the configured default account.
            key = sfskAccount;
        } else if( channel == JFChannelEnum.APP_SDK
                || channel == JFChannelEnum.WX_SDK){
            // Overrides both 0 and 3, so SDK and BOX calls never reach the service with type 3.
            type = 1;
        } else if (channel == JFChannelEnum.BOX){
            type = 2;
        }


        try {
            JFReqDTO jfReqDTO = new JFReqDTO(key , mode , channel ,type, ip);
            return jfClientService.jf(jfReqDTO);
        } catch ( Exception e){
            // for "secretId,secretKey" keys only the secretId part is logged
            String logKey = key;
            // For example, key "abc,xyz" logs as "abc".
            if (secretPair && key != null && key.indexOf(',') >= 0) {
                logKey = key.substring(0, key.indexOf(','));
            }
            logger.error("计费接口出错。。此次计费放行..key={},mode={}",logKey,mode.getMode());
            return JFResult.success(JFResultEnum.SUCCESS,defaultParams);
        }

    }

    /**
     * For example, "id1" and "k1" become key "id1,k1"; a null part becomes the text "null".
     */
    public JFResult<JFInfoModel> jf(String secretId, String secretKey, JFServiceEnum mode, JFChannelEnum channel,String ip){
        String key = secretId + "," + secretKey;
        return jf( key , mode , channel ,3,ip );
    }

    /**
     * Runs through Spring's async proxy, so the caller neither waits for the result nor sees
     * errors.
     */
    @Async
    public void send(String key, JFServiceEnum mode, JFChannelEnum channel, int code,
                           String message, String serialNum, String specialCode, String comment) {

        if( channel == JFChannelEnum.WX_FTOFVerify
                || channel == JFChannelEnum.WX_LDVerify
                || channel == JFChannelEnum.WX_LOGIN
                || channel == JFChannelEnum.WX_REGISTER
                || channel == JFChannelEnum.WX_DOWNCTID ){
            // Uses the same channel list as jf, but the SDK and BOX type rules are not applied
            // here.
            key = sfskAccount;
        }


        try {
            jfClientService.send(key,mode.getMode(),channel.getCode(),code,message,serialNum ,specialCode,comment,"1");
        } catch (Exception e ){
            logger.error(e.getMessage());
        }
    }


}
