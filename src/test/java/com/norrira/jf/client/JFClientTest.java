/*
 * Tests JFClient against the in-process stub by reading what the stub last received through its
 * static fields. All tests share one client, and each call overwrites those fields, so each
 * assertion checks only the call just before it.
 */
package com.norrira.jf.client;

import org.junit.Test;

import static com.norrira.jf.model.JFChannelEnum.*;
import static com.norrira.jf.model.JFResultEnum.NO_BALANCE;
import static com.norrira.jf.model.JFServiceEnum.FTOF;
import static com.norrira.jf.stub.JFClientExample.*;
import static org.junit.Assert.assertEquals;

public class JFClientTest {

    private static JFClient client;

    static {
        // Set before start() builds the Spring context.
        System.setProperty("jf.enable", "true");
        client = start();
    }

    @Test
    public void jfByKey() {
        assertEquals("key", client.jf("key", FTOF, API, "ip").getData().getUserServiceAccount());
        assertEquals(0, lastCharge.getType());
        assertEquals(NO_BALANCE, client.jf("key", FTOF, WX_LOGIN, "ip").getResult());
        // Unlike the API charge, the WX_LOGIN charge reaches the stub with the fixed key
        // sfskdefault instead of the caller's key.
        assertEquals("sfskdefault", lastCharge.getKey());
        client.jf("key", FTOF, APP_SDK, "ip");
        // API gives type 0, APP_SDK gives 1 and BOX gives 2, while the secret-pair overload below
        // gives 3.
        assertEquals(1, lastCharge.getType());
        client.jf("key", FTOF, BOX, "ip");
        assertEquals(2, lastCharge.getType());
    }

    @Test
    public void jfBySecretPair() {
        client.jf("id", "secret", FTOF, API, "ip");
        assertEquals("id,secret", lastCharge.getKey());
        assertEquals(3, lastCharge.getType());
    }

    @Test(timeout = 5000)
    public void sendReportsAsync() throws Exception {
        client.send("key", FTOF, WX_LDVerify, 200, "ok", "s1", null, null);
        // The stub records the report only after send has returned, so the test polls, and the
        // timeout ends a wait that never finishes.
        while (lastReport == null) {
            Thread.sleep(10);
        }
        // The channel arrives as its code 2, and a version of 1 is appended after the two nulls.
        assertEquals("[sfskdefault, ftof, 2, 200, ok, s1, null, null, 1]", lastReport);
    }
}
