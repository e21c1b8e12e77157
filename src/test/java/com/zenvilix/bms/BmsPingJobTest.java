/*
 * Checks that a ping of the BMS signs its date with the stored token and is refused when the token
 * differs. A settings row is saved under a pbx tag unique to the run, pinged once as stored and
 * once with a changed token, then removed. The recorded peer requests for that tag are read back
 * to check the signature and the reply code of the first one.
 */
package com.zenvilix.bms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvilix.JobTest;
import com.zenvilix.system.model.BmsConfig;
import com.zenvilix.system.service.BmsConfigService;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.DigestUtils;

/** J27: the BMS settings row and a ping of the BMS (the stand-in on 127.0.0.1:8092). */
class BmsPingJobTest extends JobTest {

    @Autowired private BmsConfigService bmsConfigService;

    @Test
    void pingSignsDateWithToken() throws Exception {
        // The nanoTime suffix keeps the tag unique, so the filter on the shared request log picks
        // out only this run's requests.
        String pbx = "pbx-" + System.nanoTime();
        BmsConfig config = new BmsConfig();
        config.setBaseUrl("http://127.0.0.1:8092");
        config.setPbx(pbx);
        config.setToken("zenvilix");
        bmsConfigService.save(config);
        try {
            // Re-reading the row by id makes the first ping use the token as it was stored, not
            // the in-memory object.
            bmsConfigService.pingBms(bmsConfigService.getById(config.getId()));
            config.setToken("not-the-token");
            // The wrong token is set only on the in-memory object and never saved; the ping with
            // it must fail with the mismatch message.
            RuntimeException e = assertThrows(RuntimeException.class, () -> bmsConfigService.pingBms(config));
            assertEquals("ping bms failed: token mismatch", e.getMessage());
        } finally {
            // Removing the row in finally keeps it from outliving a failed assertion.
            bmsConfigService.removeById(config.getId());
        }
        List<String> sent = recorded("peer-requests.jsonl").stream().filter(l -> l.contains(pbx)).collect(Collectors.toList());
        // One line for the good ping and one for the refused one.
        assertEquals(2, sent.size());
        // Pulls the date value out of the first line, e.g. a line holding "date": "D" gives D.
        String date = sent.get(0).replaceAll(".*\"date\": \"([^\"]+)\".*", "$1");
        // The expected signature is the MD5 hex of the token followed by that date string, encoded
        // as UTF-8.
        assertTrue(sent.get(0).contains(DigestUtils.md5DigestAsHex(("zenvilix" + date).getBytes("UTF-8"))));
        assertTrue(sent.get(0).contains("\"code\": 0"));
    }
}
