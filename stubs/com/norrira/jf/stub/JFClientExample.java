// Stand-in for the calling application and the billing service; it answers every charge unpaid.
package com.norrira.jf.stub;

import com.alibaba.dubbo.config.annotation.Service;
import com.alibaba.dubbo.config.spring.context.annotation.EnableDubbo;
import com.norrira.jf.client.JFClient;
import com.norrira.jf.model.*;
import com.norrira.jf.service.JFClientService;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.ComponentScan;

@Service
@EnableDubbo(scanBasePackages = "com.norrira.jf.stub")
@ComponentScan("com.norrira.jf.client")
public class JFClientExample implements JFClientService {

    public static JFReqDTO lastCharge;
    public static String lastReport;

    public JFResult<JFInfoModel> jf(JFReqDTO jfReqDTO) {
        lastCharge = jfReqDTO;
        JFInfoModel info = new JFInfoModel();
        info.setUserServiceAccount(jfReqDTO.getKey());
        return JFResult.success(JFResultEnum.NO_BALANCE, info);
    }

    public void send(String key, String mode, int channel, int code, String message, String serialNum,
            String specialCode, String comment, String version) {
        lastReport = java.util.Arrays.asList(key, mode, channel, code, message, serialNum, specialCode, comment, version).toString();
    }

    public static JFClient start() {
        System.setProperty("dubbo.application.name", "jf-client");
        System.setProperty("dubbo.registry.address", "N/A");
        System.setProperty("dubbo.provider.scope", "local");
        return new AnnotationConfigApplicationContext(JFClientExample.class).getBean(JFClient.class);
    }

    public static void main(String[] args) throws Exception {
        JFClient client = start();
        JFServiceEnum mode = JFServiceEnum.valueOf(args[1]);
        JFChannelEnum channel = JFChannelEnum.valueOf(args[2]);
        Object result = args.length > 4 ? client.jf(args[0], args[4], mode, channel, args[3])
                : client.jf(args[0], mode, channel, args[3]);
        client.send(args[0], mode, channel, 200, "ok", "1", null, null);
        while (lastReport == null) {
            Thread.sleep(10);
        }
        System.out.println(result + "\ncharged: " + lastCharge + "\nreported: " + lastReport);
    }
}
