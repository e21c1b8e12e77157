/*
 * Drives the SIP trunk services and checks the rows they write to the ps_* tables, tm_config_sip,
 * tm_group_config and the account tables. It also checks the commands recorded in the CLI and AMI
 * JSON-lines logs. IP trunks, TLS trunks with a certificate file, client trunks with registration
 * accounts and server trunks with user accounts are each created, read, changed and removed in
 * their own test, with names built from a per-instance tag. A local UDP responder answers every
 * datagram with "SIP/2.0 200 OK", so a trunk aimed at it shows Avail, while one aimed at port 5099
 * shows Unavail. Further tests cover direct media by platform, the delayed qualify reload, and the
 * TLS and SRTP switches on an extension.
 */
package com.zenvilix.trunk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zenvilix.JobTest;
import com.zenvilix.common.core.page.TableDataInfo;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.system.entity.TmConfigSip;
import com.zenvilix.system.entity.TmConfigSipGroup;
import com.zenvilix.system.entity.TmConfigSipServer;
import com.zenvilix.system.entity.TmTrunkFile;
import com.zenvilix.system.model.g6.G6Edge;
import com.zenvilix.system.service.IEndpointsService;
import com.zenvilix.system.service.ITmConfigSipGroupService;
import com.zenvilix.system.service.ITmConfigSipServerService;
import com.zenvilix.system.service.ITmConfigSipService;
import com.zenvilix.system.service.TmTrunkFileService;
import com.zenvilix.system.vo.DirectMediaVo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * SIP trunks (IP, client with register accounts, server with accounts), TLS certificate
 * files, the TLS/SRTP switches, direct media and the qualify reload.
 */
class SipTrunkJobTest extends JobTest {

    /**
     * Taking recorded(CLI).size() before an action and reading recordedSince(CLI, n) afterwards
     * isolates the commands that action produced.
     */
    private static final String CLI = "asterisk-cli.jsonl";

    @Autowired
    private ITmConfigSipService sip;
    @Autowired
    private ITmConfigSipGroupService groups;
    @Autowired
    private ITmConfigSipServerService servers;
    @Autowired
    private TmTrunkFileService trunkFiles;
    @Autowired
    private IEndpointsService endpoints;
    @Autowired
    private JedisPool jedisPool;

    /**
     * The tag is "j12" plus the milliseconds modulo 10,000,000 in base 36. Since 36^5 exceeds
     * 10,000,000, the suffix has at most five characters, which keeps the derived peer domains and
     * aliases short.
     */
    private final String tag = "j12" + Long.toString(System.currentTimeMillis() % 10_000_000L, 36);

    private static TmConfigSip trunk(String peerDomain, String mode, String protocol, int localPort, int peerPort) {
        TmConfigSip t = new TmConfigSip();
        t.setPeerDomain(peerDomain);
        t.setPeerIp("127.0.0.1");
        t.setPeerSignalPort(peerPort);
        t.setTrunkMode(mode);
        t.setProtocolType(protocol);
        t.setLocalSignalPort(localPort);
        t.setOfficeRouteId("0");
        t.setHeartbeatSwitch("1");
        t.setHeartbeatInterval(30);
        t.setHeartbeatMaximumFailedTimes(3);
        return t;
    }

    /**
     * The caller passes the text after "select count(*) ", such as "from table where ...", with ?
     * placeholders filled from args.
     */
    private int count(String sql, Object... args) {
        return jdbcTemplate.queryForObject("select count(*) " + sql, Integer.class, args);
    }

    /**
     * queryForMap requires exactly one row, so a missing row fails the test with an exception
     * instead of returning null.
     */
    private Map<String, Object> row(String table, String id) {
        return jdbcTemplate.queryForMap("select * from " + table + " where id = ?", id);
    }

    /**
     * The match includes the closing quote, so only lines whose command field equals the given
     * text exactly are counted, not lines where it is a prefix.
     */
    private static long commands(List<String> lines, String command) {
        return lines.stream().filter(l -> l.contains("\"command\": \"" + command + "\"")).count();
    }

    /** A SIP peer on this machine that answers every request, as the CLI stand-in's qualify needs. */
    private static DatagramSocket sipPeer() throws Exception {
        // Port 0 lets the system pick a free port, which the test reads back with getLocalPort.
        DatagramSocket socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            byte[] ok = "SIP/2.0 200 OK\r\n\r\n".getBytes();
            try {
                // The loop ends only when receive or send throws, which happens once the test's
                // try-with-resources closes the socket.
                while (true) {
                    DatagramPacket in = new DatagramPacket(new byte[4096], 4096);
                    socket.receive(in);
                    socket.send(new DatagramPacket(ok, ok.length, in.getSocketAddress()));
                }
            } catch (Exception closed) {
                // socket closed
            }
        });
        // As a daemon, the responder thread can't keep the JVM alive if the socket is never
        // closed.
        thread.setDaemon(true);
        thread.start();
        return socket;
    }

    @Test
    @SuppressWarnings("unchecked")
    void ipTrunksAreSavedShownUpdatedAndRemoved() throws Exception {
        String a = tag + "a";
        String b = tag + "b";
        // Two office route ids, route and route + 1, are inserted so that ta and tb each take a
        // different one.
        int route = 700_000 + (int) (System.nanoTime() % 100_000);
        jdbcTemplate.update("insert into tm_office_route(office_route_id, office_route_selection_code) values (?, 'j12'), (?, 'j12')", route, route + 1);
        try (DatagramSocket peer = sipPeer()) {
            int cli = recorded(CLI).size();
            TmConfigSip ta = trunk(a, "0", "UDP", 5060, peer.getLocalPort());
            ta.setOfficeRouteId(String.valueOf(route));
            TmConfigSip tb = trunk(b, "0", "TCP", 5070, 5099);
            tb.setOfficeRouteId(String.valueOf(route + 1));
            assertTrue(sip.save(ta));
            assertTrue(sip.save(tb));
            // A second trunk with ta's peer domain is refused.
            assertThrows(CustomException.class, () -> sip.save(trunk(a, "0", "UDP", 5060, 5099)));

            // The choices offered for ta's route include that route but not route + 1, which tb
            // already uses.
            List<String> routes = ((List<Map<String, Object>>) sip.init(String.valueOf(route)).get("officeRouteId"))
                    .stream().map(m -> String.valueOf(m.get("dictValue"))).collect(Collectors.toList());
            assertTrue(routes.contains(String.valueOf(route)));
            assertFalse(routes.contains(String.valueOf(route + 1)));

            assertEquals("transport-udp", row("ps_endpoints", a).get("transport"));
            assertEquals("transport-" + b, row("ps_endpoints", b).get("transport"));
            assertEquals("0.0.0.0:5070", row("ps_transports", "transport-" + b).get("bind"));
            assertEquals(1, count("from tm_group_config where foreign_table_id = ? and transmission_protocol_type = 'SIP'", tb.getId()));

            Map<String, Object> topology = sip.queryByPage(new Page<>(1, 1000));
            // toMap keys the edges by target trunk id, so the status of ta and tb can be looked up
            // directly.
            Map<String, Object> status = ((List<G6Edge>) topology.get("edges")).stream()
                    .collect(Collectors.toMap(G6Edge::getTarget, G6Edge::getStatus));
            assertEquals("Avail", status.get(ta.getId().toString()));
            assertEquals("Unavail", status.get(tb.getId().toString()));
            List<Object> labels = sip.getTrunkPeerDomains("0").stream().map(m -> m.get("dictLabel")).collect(Collectors.toList());
            assertTrue(labels.containsAll(Arrays.asList(a, b)));

            // Switching tb to UDP on 5060 moves it onto transport-udp and deletes its own
            // transport row, and the aor contact follows the new peer IP.
            tb.setProtocolType("UDP");
            tb.setLocalSignalPort(5060);
            tb.setPeerIp("127.0.0.9");
            assertTrue(sip.updateById(tb));
            assertEquals("transport-udp", row("ps_endpoints", b).get("transport"));
            assertEquals("sip:127.0.0.9:5099", row("ps_aors", b).get("contact"));
            assertEquals(0, count("from ps_transports where id = ?", "transport-" + b));
            // cli was read before both saves, so at least three reloads cover the two saves and
            // this update.
            assertTrue(commands(recordedSince(CLI, cli), "pjsip reload") >= 3);

            // a new peer domain moves the trunk's rows to it
            String c = tag + "c";
            tb.setPeerDomain(c);
            assertTrue(sip.updateById(tb));
            // Under the new name c, the aor contact, the identify match "ip:port" and the
            // endpoint's aors value all appear, and no endpoint stays under b.
            assertEquals("sip:127.0.0.9:5099", row("ps_aors", c).get("contact"));
            assertEquals("127.0.0.9:5099", row("ps_endpoint_id_ips", c).get("match"));
            assertEquals(c, row("ps_endpoints", c).get("aors"));
            assertEquals(0, count("from ps_endpoints where id = ?", b));

            // Removing both trunks clears the endpoint, aor and identify rows under all three
            // names, the trunk rows and their group rows.
            assertTrue(sip.removeByIds(new ArrayList<>(Arrays.asList(ta.getId(), tb.getId()))));
            for (String table : new String[]{"ps_endpoints", "ps_aors", "ps_endpoint_id_ips"}) {
                assertEquals(0, count("from " + table + " where id in (?, ?, ?)", a, b, c), table);
            }
            assertEquals(0, count("from tm_config_sip where peer_domain in (?, ?, ?)", a, b, c));
            assertEquals(0, count("from tm_group_config where foreign_table_id in (?, ?)", ta.getId(), tb.getId()));
        } finally {
            // The route rows are removed even when an assertion fails.
            jdbcTemplate.update("delete from tm_office_route where office_route_id in (?, ?)", route, route + 1);
        }
    }

    @Test
    void tlsTrunkNeedsItsCertificateWhichStaysWhileUsed() throws Exception {
        String d = tag + "t";
        TmConfigSip t = trunk(d, "0", "TLSServer", 5063, 5099);
        // With no trunk file record and no key directory for the domain, the TLSServer trunk is
        // refused and no row is written.
        assertThrows(RuntimeException.class, () -> sip.save(t));
        assertEquals(0, count("from tm_config_sip where peer_domain = ?", d));

        TmTrunkFile file = new TmTrunkFile();
        file.setPeerDomain(d);
        trunkFiles.save(file);
        Path dir = Paths.get("/uscale/etc/keys", d);
        Files.createDirectories(dir);
        Files.write(dir.resolve("ca.pem"), new byte[]{1});
        // The id is cleared so the second save starts from an entity without an id, after the file
        // record and ca.pem exist.
        t.setId(null);
        assertTrue(sip.save(t));
        Map<String, Object> transport = row("ps_transports", "transport-" + d);
        assertEquals("tls", transport.get("protocol"));
        // cert_file points at pbx_server.crt inside the domain's key directory, and the transport
        // protocol is tls.
        assertEquals(dir + "/pbx_server.crt", transport.get("cert_file"));

        // Deleting the certificate record while a trunk uses it is refused and the directory
        // stays. After the trunk is removed, the same delete, which also lists the unknown id -1,
        // removes both the directory and the record.
        assertThrows(RuntimeException.class, () -> trunkFiles.delete(Arrays.asList(file.getId())));
        assertTrue(Files.exists(dir));
        assertTrue(sip.removeByIds(new ArrayList<>(Arrays.asList(t.getId()))));
        assertEquals(0, count("from ps_transports where id = ?", "transport-" + d));
        trunkFiles.delete(Arrays.asList(file.getId(), -1L));
        assertFalse(Files.exists(dir));
        assertNull(trunkFiles.getById(file.getId()));
    }

    /**
     * The group name and username are the same, and the password is always "pw".
     */
    private static TmConfigSipGroup account(String clientPeerDomain, String username) {
        TmConfigSipGroup g = new TmConfigSipGroup();
        g.setPeerDomain(clientPeerDomain);
        g.setGroupName(username);
        g.setUsername(username);
        g.setPassword("pw");
        return g;
    }

    @Test
    void clientTrunkRegistersItsAccounts() throws Exception {
        String c = tag + "c";
        TmConfigSip client = trunk(c, "1", "UDP", 5060, 5099);
        assertTrue(sip.save(client));
        int cli = recorded(CLI).size();
        TmConfigSipGroup g1 = account(c, "u1");
        g1.setContactUser(tag);
        g1.setOutboundProxy("127.0.0.2");
        g1.setPort(5060L);
        g1.setLr("0");
        TmConfigSipGroup g2 = account(c, "u2");
        g2.setMatchHeader("X-Zen");
        assertTrue(groups.saveOrUpdateTmConfigSipGroup(g1));
        assertTrue(groups.saveOrUpdateTmConfigSipGroup(g2));
        // An account whose peer domain has no client trunk is refused.
        assertThrows(CustomException.class, () -> groups.saveOrUpdateTmConfigSipGroup(account(tag + "none", "u3")));
        // Saving sets a trunk alias on each account, and that alias is the id of the account's
        // ps_* rows.
        String a1 = g1.getTrunkAlias();
        String a2 = g2.getTrunkAlias();
        Map<String, Object> reg = row("ps_registrations", a1);
        assertEquals("sip:" + tag + "@127.0.0.1:5099", reg.get("client_uri"));
        assertEquals("sip:127.0.0.2:5060^3Blr", reg.get("outbound_proxy"));
        assertEquals("u1", row("ps_auths", a1).get("username"));
        assertEquals(a1, row("ps_endpoints", a1).get("outbound_auth"));
        // Only one of the two aliases gets an identify row; g2 differs from g1 by carrying a match
        // header.
        assertEquals(1, count("from ps_endpoint_id_ips where id in (?, ?)", a1, a2));
        assertEquals(1, commands(recordedSince(CLI, cli), "pjsip send register " + a1));

        TmConfigSipGroup query = new TmConfigSipGroup();
        query.setPeerDomain(c);
        List<TmConfigSipGroup> rows = groups.getList(query, new Page<>(1, 10)).getRecords();
        assertEquals(2, rows.size());
        // The status key is "trunk_register_status:" plus the client_uri. formatTmConfigSipStatus
        // sets each row's status in place, so the same list is checked afterwards, and the key is
        // deleted right after use.
        String statusKey = "trunk_register_status:" + reg.get("client_uri");
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            jedis.set(statusKey, "Registered");
            TableDataInfo<TmConfigSipGroup> data = new TableDataInfo<>();
            data.setRows(rows);
            groups.formatTmConfigSipStatus(data);
            jedis.del(statusKey);
        }
        assertEquals("Registered", rows.stream().filter(r -> a1.equals(r.getTrunkAlias())).findFirst().get().getStatus());

        // A new peer IP rewrites the aor contact and the registration server_uri of the accounts.
        // It sends one unregister for a1, and the trunk copies under a1 and a2 keep one group row
        // each.
        client.setPeerIp("127.0.0.7");
        assertTrue(sip.updateById(client));
        assertEquals("sip:127.0.0.7:5099", row("ps_aors", a1).get("contact"));
        assertEquals("sip:127.0.0.7:5099", row("ps_registrations", a2).get("server_uri"));
        assertEquals(2, count("from tm_group_config where foreign_table_id in (select id from tm_config_sip where peer_domain in (?, ?))", a1, a2));
        assertEquals(1, commands(recordedSince(CLI, cli), "pjsip send unregister " + a1));

        // Deleting g2 removes its registration and its trunk copy, while deleting the unknown id
        // -1 returns false.
        assertTrue(groups.deleteTmConfigSipGroupById(g2.getId()));
        assertFalse(groups.deleteTmConfigSipGroupById(-1L));
        assertEquals(0, count("from ps_registrations where id = ?", a2));
        assertEquals(0, count("from tm_config_sip where peer_domain = ?", a2));

        // Removing the client trunk also removes a1's trunk copy, registration and endpoint.
        assertTrue(sip.removeByIds(new ArrayList<>(Arrays.asList(client.getId()))));
        assertEquals(0, count("from tm_config_sip where peer_domain in (?, ?)", c, a1));
        assertEquals(0, count("from ps_registrations where id = ?", a1));
        assertEquals(0, count("from ps_endpoints where id = ?", a1));
        // the account row itself stays behind the removed trunk
        jdbcTemplate.update("delete from tm_config_sip_group where id = ?", g1.getId());
    }

    /**
     * Builds an unsaved server account; the user id becomes the id of its ps_* rows.
     */
    private static TmConfigSipServer user(String serverPeerDomain, String userId, String username) {
        TmConfigSipServer u = new TmConfigSipServer();
        u.setPeerDomain(serverPeerDomain);
        u.setUserId(userId);
        u.setUsername(username);
        u.setPassword("pw");
        return u;
    }

    @Test
    void serverTrunkAccountsFollowTheTrunk() {
        String s = tag + "s";
        TmConfigSip server = trunk(s, "2", "UDP", 5060, 5099);
        assertTrue(sip.save(server));
        TmConfigSipServer u1 = user(s, tag + "u1", tag + "n1");
        TmConfigSipServer u2 = user(s, tag + "u2", tag + "n2");
        assertTrue(servers.saveOrUpdateTmConfigSipServer(u1));
        assertTrue(servers.saveOrUpdateTmConfigSipServer(u2));
        // A third account that reuses u1's username is refused even though its user id is new.
        assertThrows(CustomException.class, () -> servers.saveOrUpdateTmConfigSipServer(user(s, tag + "u3", tag + "n1")));
        // The endpoint's auth field names its own ps_auths row, which holds the account's
        // username.
        assertEquals(u1.getUserId(), row("ps_endpoints", u1.getUserId()).get("auth"));
        assertEquals(tag + "n1", row("ps_auths", u1.getUserId()).get("username"));

        // Updating the trunk saves each account again on a new trunk copy; the old copies' trunk
        // groups go with them.
        List<Integer> oldCopies = Arrays.asList(u1.getForeignTableId(), u2.getForeignTableId());
        // Turning the heartbeat off sets qualify_timeout to 0 on each account's aor.
        server.setHeartbeatSwitch("0");
        assertTrue(sip.updateById(server));
        assertEquals(0, count("from tm_group_config where foreign_table_id in (?, ?)", oldCopies.toArray()));
        assertEquals(0, row("ps_aors", u1.getUserId()).get("qualify_timeout"));

        // Deleting u2 removes its endpoint and its trunk copy.
        assertTrue(servers.deleteTmConfigServerById(u2.getId()));
        assertEquals(0, count("from ps_endpoints where id = ?", u2.getUserId()));
        assertEquals(0, count("from tm_config_sip where peer_domain = ?", u2.getUserId()));

        // The copy id is read again because the trunk update above replaced it.
        Integer copy = servers.getById(u1.getId()).getForeignTableId();
        assertTrue(sip.removeByIds(new ArrayList<>(Arrays.asList(server.getId()))));
        assertEquals(0, count("from tm_config_sip where peer_domain in (?, ?)", s, u1.getUserId()));
        assertEquals(0, count("from tm_group_config where foreign_table_id = ?", copy));
        assertEquals(0, count("from ps_endpoints where id = ?", u1.getUserId()));
        // After the trunk is removed, u1's row stays with an empty peer domain, so it is deleted
        // here by hand.
        assertEquals("", servers.getById(u1.getId()).getPeerDomain());
        servers.removeById(u1.getId());
    }

    @Test
    void directMediaFollowsThePlatformAndQualifyReloadsLater() throws Exception {
        // substring(16) skips the 16 characters of "USCALE_PLATFORM="; the value is "" when no
        // such line exists.
        String platform = Files.readAllLines(Paths.get("/etc/device_info.conf")).stream()
                .filter(l -> l.startsWith("USCALE_PLATFORM=")).map(l -> l.substring(16)).findFirst().orElse("");
        DirectMediaVo vo = sip.directMedia();
        assertEquals(platform, vo.getModelName());
        // Direct media is on only for the three listed models, compared after upper-casing the
        // platform name.
        assertEquals(Arrays.asList("EVB160", "EVB161", "EVB162").contains(platform.toUpperCase()), vo.isDirectMedia());

        String key = tag + "q";
        int ami = recorded("ami-actions.jsonl").size();
        // The reload for "1" is sent later rather than at once, so the log is polled every 250 ms,
        // up to 40 times (10 s), and exactly one matching action is expected.
        sip.reloadQualifyEndpoint(key, "1");
        long sent = 0;
        for (int i = 0; i < 40 && sent == 0; i++) {
            Thread.sleep(250);
            sent = recordedSince("ami-actions.jsonl", ami).stream().filter(l -> l.contains("pjsip reload qualify endpoint " + key)).count();
        }
        assertEquals(1, sent);

        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            jedis.hset("trunk_status", key, "Avail");
            // Type "2" removes the key from the trunk_status hash at once.
            sip.reloadQualifyEndpoint(key, "2");
            assertNull(jedis.hget("trunk_status", key));
        }
    }

    @Test
    void tlsAndSrtpSwitches() {
        String ext = tag + "e";
        // A plain extension on transport-udp gives the switches a row to act on.
        jdbcTemplate.update("insert into ps_endpoints(id, context, transport) values (?, 'from-exten-sip', 'transport-udp')", ext);
        // The current TLS state is saved so the finally block can turn TLS back on if it was on
        // before.
        boolean wasOn = endpoints.tlsStatus();
        try {
            endpoints.openTLS();
            assertTrue(endpoints.tlsStatus());
            assertEquals("tlsv1_2", row("ps_transports", "transport-tls").get("method"));
            assertEquals("transport-tls", row("ps_endpoints", ext).get("transport"));
            endpoints.closeTLS();
            assertFalse(endpoints.tlsStatus());
            assertEquals("transport-udp", row("ps_endpoints", ext).get("transport"));
            // The pair is media_encryption/media_encryption_optimistic: forced gives sdes/no,
            // optional gives sdes/yes and disabled gives no/no.
            endpoints.forceSRTP(ext);
            assertEquals("sdes/no", jdbcTemplate.queryForObject("select concat(media_encryption, '/', media_encryption_optimistic) from ps_endpoints where id = ?", String.class, ext));
            endpoints.optionalSRTP(ext);
            assertEquals("sdes/yes", jdbcTemplate.queryForObject("select concat(media_encryption, '/', media_encryption_optimistic) from ps_endpoints where id = ?", String.class, ext));
            endpoints.disableSRTP(ext);
            assertEquals("no/no", jdbcTemplate.queryForObject("select concat(media_encryption, '/', media_encryption_optimistic) from ps_endpoints where id = ?", String.class, ext));
        } finally {
            if (wasOn) {
                endpoints.openTLS();
            }
            jdbcTemplate.update("delete from ps_endpoints where id = ?", ext);
        }
    }
}
