/*
 * Tests the network and time services against the real database, Redis db 1, the WAN ifcfg file
 * and /etc/hosts. Each test snapshots what it changes and puts it back, either in a finally block
 * or through the before/after hooks for sys_config_info. Outside effects are checked through the
 * recorded appliance log: restarts of the sync service unit are counted, and ifup calls are found
 * by matching their JSON text. Results are pinned both as exact values and as localized message
 * keys from MessageUtils.
 */
package com.zenvilix.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvilix.JobTest;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.domain.vo.PingVo;
import com.zenvilix.system.entity.SmNetworkMode;
import com.zenvilix.system.entity.SmTimeConfigNtpServer;
import com.zenvilix.system.entity.SysDevice;
import com.zenvilix.system.model.DomainMapping;
import com.zenvilix.system.model.StaticRoute;
import com.zenvilix.system.service.DomainMappingService;
import com.zenvilix.system.service.ISmDeviceMngService;
import com.zenvilix.system.service.ISmTimeConfigNtpServerService;
import com.zenvilix.system.service.SmNetworkModeService;
import com.zenvilix.system.service.SmSignalingService;
import com.zenvilix.system.service.StaticRouteService;
import com.zenvilix.system.service.SysConfigInfoService;
import com.zenvilix.system.vo.IpAddrVo;
import com.zenvilix.system.vo.IpAliasVo;
import com.zenvilix.system.vo.NTPDateTimeVo;
import com.zenvilix.system.vo.NtpInfoVo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Network and time jobs: config rows, the WAN ifcfg file of the device stand-in, static routes,
 * the hosts file, ping, network mode and NTP servers. sys_config_info is put back after each test.
 */
class NetworkTimeJobTest extends JobTest {

    /**
     * The tests read and write these system files directly, so each test keeps their bytes first
     * and writes them back afterwards.
     */
    private static final Path IFCFG = Paths.get("/etc/sysconfig/network-scripts/ifcfg-eth0");
    private static final Path HOSTS = Paths.get("/etc/hosts");

    @Autowired
    private SysConfigInfoService sysConfigInfoService;
    @Autowired
    private ISmDeviceMngService deviceMngService;
    @Autowired
    private StaticRouteService staticRouteService;
    @Autowired
    private DomainMappingService domainMappingService;
    @Autowired
    private SmSignalingService signalingService;
    @Autowired
    private SmNetworkModeService networkModeService;
    @Autowired
    private ISmTimeConfigNtpServerService ntpServerService;
    @Autowired
    private JedisPool jedisPool;

    /**
     * Snapshot of every sys_config_info row, taken before each test, because the config service
     * writes its settings there.
     */
    private List<Map<String, Object>> configRows;

    @BeforeEach
    void keepConfigRows() {
        configRows = jdbcTemplate.queryForList("select id, mode_name, mode_value from sys_config_info");
    }

    @AfterEach
    void restoreConfigRows() {
        // The table is wiped and then refilled from the snapshot. This drops rows a test added as
        // well as undoing changes to existing ones.
        jdbcTemplate.update("delete from sys_config_info");
        configRows.forEach(r -> jdbcTemplate.update("insert into sys_config_info (id, mode_name, mode_value) values (?, ?, ?)",
                r.get("id"), r.get("mode_name"), r.get("mode_value")));
    }

    /**
     * Only the address and netmask vary between calls; the gateway and DNS stay fixed, so each
     * save differs only in what the test asserts on.
     */
    private static IpAddrVo ip(String address, String netmask) {
        IpAddrVo vo = new IpAddrVo();
        vo.setAddress(address);
        vo.setNetmask(netmask);
        vo.setGateway("192.0.2.1");
        vo.setDns1("192.0.2.53");
        return vo;
    }

    /**
     * Counts the appliance log lines that name the sync service unit. Comparing the count before
     * and after a test gives the number of restarts it caused.
     */
    private long restarts() throws Exception {
        return recorded("appliance.jsonl").stream().filter(l -> l.contains("uscale-syscfg-sync.service")).count();
    }

    @Test
    void configInfoKeepsAddressAliasesNtpAndTime() throws Exception {
        long restartsBefore = restarts();
        // The second save must overwrite the first, so the read-back returns .15, not .14.
        assertTrue(sysConfigInfoService.saveOrUpdateIpAddr(ip("192.0.2.14", "255.255.255.0")));
        assertTrue(sysConfigInfoService.saveOrUpdateIpAddr(ip("192.0.2.15", "255.255.255.0")));
        assertEquals("192.0.2.15", sysConfigInfoService.getIpAddr().getAddress());
        // 300 is outside the 0–255 octet range, so the service throws instead of returning false.
        assertThrows(IllegalArgumentException.class, () -> sysConfigInfoService.saveOrUpdateIpAddr(ip("192.0.2.300", "255.255.255.0")));

        IpAliasVo alias = new IpAliasVo();
        alias.setAddressO("192.0.2.21");
        alias.setNetmaskO("255.255.255.0");
        alias.setAddressT("192.0.2.22");
        alias.setNetmaskT("255.255.255.0");
        assertTrue(sysConfigInfoService.updateIpAlias(alias));
        // Setting the second alias address equal to the first is refused. The stored alias must
        // still hold the earlier .22.
        alias.setAddressT("192.0.2.21");
        assertThrows(RuntimeException.class, () -> sysConfigInfoService.updateIpAlias(alias));
        assertEquals("192.0.2.22", sysConfigInfoService.aliasInfo().getAddressT());

        NtpInfoVo ntp = new NtpInfoVo();
        ntp.setNtpTimeSyncCli("on");
        ntp.setMainServerIpAddress("192.0.2.123");
        ntp.setMainServerPort("123");
        // With only the main server filled in, the NTP save returns false; it succeeds once the
        // backup server and port are set.
        assertFalse(sysConfigInfoService.saveOrUpdateNtpInfo(ntp));
        ntp.setBakServerIpAddress("192.0.2.124");
        ntp.setBakServerPort("1123");
        assertTrue(sysConfigInfoService.saveOrUpdateNtpInfo(ntp));
        assertTrue(sysConfigInfoService.setDateTime(new NTPDateTimeVo("Asia/Shanghai", "2024-01-02 03:04:05")));
        NtpInfoVo read = sysConfigInfoService.getNtpInfo();
        assertEquals("192.0.2.124", read.getBakServerIpAddress());
        assertEquals("1123", read.getBakServerPort());
        assertEquals(MessageUtils.message("time.config.sync.success"), read.getSyncStatus());
        assertTrue(sysConfigInfoService.getByName("NTP").getModeValue().contains("Asia/Shanghai"));
        assertNull(sysConfigInfoService.getByName("NO_SUCH_J14"));
        // The time zone read back is the first line of /etc/timezone, or Etc/UTC when that file is
        // absent. It is not the Asia/Shanghai zone just written into the NTP row.
        assertEquals(Files.exists(Paths.get("/etc/timezone")) ? Files.readAllLines(Paths.get("/etc/timezone")).get(0).trim() : "Etc/UTC",
                sysConfigInfoService.getDateTime().getTimeZone());
        // Five calls above succeed: two address saves, the alias update, the full NTP save and
        // setDateTime. The refused and failed calls leave the restart count unchanged.
        assertEquals(5, restarts() - restartsBefore);
    }

    @Test
    void deviceMngRewritesTheWanIfcfgFile() throws Exception {
        // The ifcfg bytes and the four WAN keys in Redis db 1 are kept here and restored in the
        // finally block, even when an assertion fails.
        byte[] ifcfg = Files.readAllBytes(IFCFG);
        String[] keys = {"wan_ipaddr", "wan_netmask", "wan_gateway", "wan_dns1"};
        String[] values = new String[keys.length];
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            for (int i = 0; i < keys.length; i++) {
                values[i] = jedis.get(keys[i]);
            }
        }
        // Index into the appliance log, so that later checks only see the lines this test
        // produced.
        int from = recorded("appliance.jsonl").size();
        try {
            assertEquals("eth0", deviceMngService.getIfcfgSuffix());
            SysDevice device = new SysDevice();
            device.setAddress("127.0.0.1");
            device.setNetmask("255.255.0.0");
            device.setGateway("127.0.0.254");
            device.setDns1("127.0.0.53");
            assertEquals(200, deviceMngService.updateIpAddr(device).getCode());
            SysDevice read = deviceMngService.getIfcfg();
            assertEquals("255.255.0.0", read.getNetmask());
            assertEquals("127.0.0.254", read.getGateway());
            assertEquals("127.0.0.53", read.getDns1());
            // Updating the address must be followed by an ifup call on eth0, recorded as JSON in
            // the appliance log.
            assertTrue(recordedSince("appliance.jsonl", from).stream().anyMatch(l -> l.contains("\"ifup\", \"args\": [\"eth0\"]")));
            device.setNetmask("255.0.255.0");
            assertEquals(MessageUtils.message("device.ip.update.mask.error"), deviceMngService.updateIpAddr(device).getMsg());
        } finally {
            Files.write(IFCFG, ifcfg);
            try (Jedis jedis = jedisPool.getResource()) {
                jedis.select(1);
                for (int i = 0; i < keys.length; i++) {
                    // A key that was absent before the test is deleted rather than set, so Redis
                    // ends up as it was found.
                    if (values[i] == null) {
                        jedis.del(keys[i]);
                    } else {
                        jedis.set(keys[i], values[i]);
                    }
                }
            }
        }
        // "fxs" has a default base config and returns 200; an unknown type returns 500.
        assertEquals(200, deviceMngService.getDefaultBaseConfig("fxs").getCode());
        assertEquals(500, deviceMngService.getDefaultBaseConfig("j14").getCode());
        assertEquals("255.255.255.0", deviceMngService.calcMaskByPrefixLength(24));
        // A /17 prefix is sixteen one bits plus one more, which gives 128 in the third octet.
        assertEquals("255.255.128.0", deviceMngService.calcMaskByPrefixLength(17));
        // Java shifts by 32 - 0 mod 32, i.e. not at all: /0 gave 255.255.255.255.
        assertEquals("0.0.0.0", deviceMngService.calcMaskByPrefixLength(0));
    }

    @Test
    void staticRoutesLiveInOneConfigRow() {
        // Each route is saved on its own, but all of them land in one config row, so listing
        // returns both.
        for (String destination : new String[] {"198.51.100.0", "203.0.113.0"}) {
            StaticRoute route = new StaticRoute();
            route.setDestination(destination);
            route.setNetmask("255.255.255.0");
            route.setGateway("192.0.2.1");
            route.setMetric("10");
            assertTrue(staticRouteService.saveStaticRoute(route));
        }
        assertEquals(2, staticRouteService.getStaticRouteList().size());
        // A route with no fields is refused with an exception, not with false.
        assertThrows(RuntimeException.class, () -> staticRouteService.saveStaticRoute(new StaticRoute()));
        assertTrue(staticRouteService.deleteStaticRoute("198.51.100.0"));
        // After the first destination is deleted, the remaining route moves to index 0.
        assertEquals("203.0.113.0", staticRouteService.getStaticRouteList().get(0).getDestination());
        assertTrue(staticRouteService.deleteStaticRoute("203.0.113.0"));
        assertTrue(staticRouteService.getStaticRouteList().isEmpty());
    }

    @Test
    void domainMappingsAreHostsFileLines() throws Exception {
        byte[] hosts = Files.readAllBytes(HOSTS);
        // The count of existing hosts entries, taken first, so the checks hold whatever /etc/hosts
        // already contains.
        int before = domainMappingService.getDomainMappingList().size();
        try {
            for (String n : new String[] {"a", "b"}) {
                DomainMapping mapping = new DomainMapping();
                mapping.setIp("192.0.2.4" + n.charAt(0) % 10);
                mapping.setDomainName("j14" + n + ".example.com");
                assertEquals(200, domainMappingService.saveDomainMapping(mapping).getCode());
            }
            List<DomainMapping> list = domainMappingService.getDomainMappingList();
            assertEquals(before + 2, list.size());
            // New mappings are appended in save order, so "b" sits right after "a", at index
            // before + 1.
            assertEquals("j14b.example.com", list.get(before + 1).getDomainName());
            DomainMapping duplicate = new DomainMapping();
            duplicate.setIp("192.0.2.49");
            duplicate.setDomainName("www.j14a.example.com");
            // The IP and the full name both differ from the saved entries, yet the service still
            // refuses this name as already existing.
            assertEquals(MessageUtils.message("mapping.already.exists"), domainMappingService.saveDomainMapping(duplicate).getMsg());
            assertEquals(200, domainMappingService.deleteDomainMapping("j14a.example.com").getCode());
            assertEquals(200, domainMappingService.deleteDomainMapping("j14b.example.com").getCode());
            assertEquals(before, domainMappingService.getDomainMappingList().size());
            // Saving and then deleting both entries must leave /etc/hosts byte for byte as it was.
            assertTrue(Arrays.equals(hosts, Files.readAllBytes(HOSTS)));
        } finally {
            // The file is rewritten only when it differs, so a passing test leaves /etc/hosts
            // untouched.
            if (!Arrays.equals(hosts, Files.readAllBytes(HOSTS))) {
                Files.write(HOSTS, hosts);
            }
        }
    }

    @Test
    void pingRunsTheSystemPing() {
        PingVo ping = new PingVo();
        ping.setHost("127.0.0.1");
        ping.setCount(2);
        assertTrue(signalingService.ping(ping).getTxt().contains("2 packets transmitted, 2 received"));
        ping.setHost("no-such-host-j14.invalid");
        // An unresolvable host yields empty text, while a host containing a semicolon yields null;
        // the test pins both outcomes.
        assertEquals("", signalingService.ping(ping).getTxt());
        ping.setHost("127.0.0.1;id");
        assertNull(signalingService.ping(ping).getTxt());
    }

    @Test
    void networkModeAndNtpServerRows() {
        SmNetworkMode active = new SmNetworkMode();
        active.setSiteType("j14");
        active.setActiveNodeIpAddress("192.0.2.61");
        SmNetworkMode standby = new SmNetworkMode();
        standby.setSiteType("j14");
        standby.setStandbyNodeIpAddress("192.0.2.62");
        assertTrue(networkModeService.saveBatch(Arrays.asList(active, standby)));
        assertEquals(2, networkModeService.lambdaQuery().eq(SmNetworkMode::getSiteType, "j14").count());
        // saveBatch fills in the generated ids, which is what lets these entities be removed by
        // id.
        assertTrue(networkModeService.removeByIds(Arrays.asList(active.getId(), standby.getId())));

        SmTimeConfigNtpServer main = new SmTimeConfigNtpServer();
        main.setNtpTimeSync("on");
        main.setMainServerIp("192.0.2.123");
        main.setMainServerPort(123);
        SmTimeConfigNtpServer off = new SmTimeConfigNtpServer();
        off.setNtpTimeSync("off");
        assertTrue(ntpServerService.saveBatch(Arrays.asList(main, off)));
        main.setMainServerIp(null);
        main.setMainServerDomain("ntp.j14.example.com");
        // The read-back below shows that updateById wrote the null main IP over the stored value.
        assertTrue(ntpServerService.updateById(main));
        SmTimeConfigNtpServer read = ntpServerService.getById(main.getId());
        assertNull(read.getMainServerIp());
        assertEquals("ntp.j14.example.com", read.getMainServerDomain());
        assertTrue(ntpServerService.removeByIds(Arrays.asList(main.getId(), off.getId())));
    }
}
