/*
 * Tests the address book kept both in LDAP and in the sm_ldap table through LdapService, and the
 * mirror run that SyncLdapTask.syncLdap starts. Every entry's department begins with tag, so
 * mine() picks this test's entries out of the full LDAP list. cleanUp then deletes those entries
 * from LDAP by uid and from sm_ldap by department. syncLdap hands its work to the shared
 * ThreadPoolTaskExecutor, so the tests wait on that pool's counts. They wait before each test
 * until the pool is idle, and after each mirror call until one more task has completed.
 */
package com.zenvilix.ldap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvilix.JobTest;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.system.domain.Person;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.SmLdap;
import com.zenvilix.system.job.SyncLdapTask;
import com.zenvilix.system.service.LdapService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * J22: the address book in the LDAP stand-in (port 10389) and its copy in sm_ldap, and the
 * mirror run (syncLdap) that SyncLdapTask starts when the HA type is MASTER.
 */
class LdapTest extends JobTest {

    @Autowired
    private LdapService ldapService;

    @Autowired
    private SyncLdapTask syncLdapTask;

    @Autowired
    private ThreadPoolTaskExecutor threadPoolTaskExecutor;

    /**
     * nanoTime modulo 100000000 adds up to eight digits, which keeps the tag short while differing
     * between runs.
     */
    private final String tag = "j15" + System.nanoTime() % 100000000;

    @BeforeEach
    void startUpSyncDone() throws InterruptedException {
        // The start-up mirror run must not see half of this test's data.
        waitFor(() -> threadPoolTaskExecutor.getActiveCount() == 0 && threadPoolTaskExecutor.getThreadPoolExecutor().getQueue().isEmpty());
    }

    @AfterEach
    void cleanUp() {
        // LDAP entries are deleted by the uids mine() finds, and sm_ldap rows by department
        // prefix; the prefix also catches rows never written to LDAP, such as the one the sync
        // test saves directly.
        ldapService.deleteLdapPersonByUids(mine().stream().map(Person::getUid).collect(Collectors.toList()));
        jdbcTemplate.update("DELETE FROM sm_ldap WHERE department LIKE ?", tag + "%");
    }

    /**
     * Polls every 100 ms at most 100 times, about ten seconds, and returns without failing if the
     * condition never holds, which leaves the following assertions to fail.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
    }

    /** Runs the start-up task (its syncLdap is asynchronous) and waits until the run has finished. */
    private void syncLdap() throws InterruptedException {
        // The completed count is read before the call; any task completing afterwards ends the
        // wait, so a run of another task would also end it.
        long done = threadPoolTaskExecutor.getThreadPoolExecutor().getCompletedTaskCount();
        syncLdapTask.syncLdap();
        waitFor(() -> threadPoolTaskExecutor.getThreadPoolExecutor().getCompletedTaskCount() > done);
    }

    /**
     * systemType "1" passes the import check, while "7" in the import test is rejected.
     */
    private Person person(String name, String department, String phone) {
        Person person = new Person();
        person.setDisplayName(name);
        person.setDepartment(tag + department);
        person.setTitle("Clerk");
        person.setTelephoneNumber(phone);
        person.setIpPhone("1");
        person.setSystemType("1");
        return person;
    }

    /** This test's LDAP entries, sorted by display name. */
    private List<Person> mine() {
        List<Person> all = ldapService.getLdapPersons();
        // A null list counts as empty, and the entries are sorted by display name, which must
        // therefore be non-null.
        return all == null ? Collections.emptyList() : all.stream()
                .filter(p -> p.getDepartment() != null && p.getDepartment().startsWith(tag))
                .sorted((a, b) -> a.getDisplayName().compareTo(b.getDisplayName())).collect(Collectors.toList());
    }

    @Test
    void addressBookEntriesAreKeptInLdapAndDatabase() {
        Person withMobile = person("Ann", "Sales", "8001");
        withMobile.setMobile("13800008001");
        ldapService.saveLdapPerson(withMobile);
        withMobile = person("Bob", "Ops", "8002");
        withMobile.setMobile("13800008002");
        ldapService.saveLdapPerson(withMobile);
        // A blank telephone number makes saveLdapPerson throw, and nothing is stored, so only Ann
        // and Bob are listed.
        assertThrows(CustomException.class, () -> ldapService.saveLdapPerson(person("Cy", "Ops", " ")));
        List<Person> persons = mine();
        assertEquals(2, persons.size());
        // Ann in Sales and Bob in Ops give a tree of two entries; the first department option is
        // Ops, although Ann comes first in persons.
        assertEquals(2, ldapService.ldapPersonsToTree(persons).size());
        assertEquals(tag + "Ops", ldapService.getDepartments(persons).get(0).get("value"));
        assertEquals("Clerk", ldapService.getTitles(persons).get(0).get("label"));
        // persons is sorted by display name, so index 0 is Ann and index 1 is Bob.
        String ann = persons.get(0).getUid();
        assertEquals("8001", ldapService.getLdapPersonByUid(ann).getTelephoneNumber());

        // The update sends an empty mobile and home phone; afterwards sm_ldap holds null, not an
        // empty string, for the mobile.
        Person change = person("Ann2", "Sales", "8011");
        change.setUid(ann);
        change.setMobile("");
        change.setHomePhone("");
        ldapService.updateLdapPerson(change);
        assertEquals("8011", ldapService.getLdapPersonByUid(ann).getTelephoneNumber());
        assertEquals("Ann2", ldapService.getById(ann).getDisplayName());
        assertNull(ldapService.getById(ann).getMobile());

        List<String> uids = persons.stream().map(Person::getUid).collect(Collectors.toList());
        // The bulk updates change department and title in LDAP and position in sm_ldap, while
        // Bob's mobile stays as saved.
        ldapService.updateLdapPersonDepartmentByUids(uids, tag + "R&D");
        ldapService.updateLdapPersonPositionByUids(uids, "Eng");
        assertTrue(mine().stream().allMatch(p -> (tag + "R&D").equals(p.getDepartment()) && "Eng".equals(p.getTitle())));
        assertEquals("Eng", ldapService.getById(uids.get(1)).getPosition());
        assertEquals("13800008002", ldapService.getById(uids.get(1)).getMobile());

        ldapService.deleteLdapPersonByUids(uids);
        assertTrue(mine().isEmpty());
        assertNull(ldapService.getById(ann));
    }

    @Test
    void importsAreRejectedWholeOnOneBadRowAndSkipKnownUsers() {
        // Two valid rows are imported first and set the baseline of two entries.
        ldapService.importExcel(Arrays.asList(person("Di", "Hr", "8003"), person("Ed", "Hr", "8004")));
        Person bad = person("Fay", "Hr", "8005");
        bad.setSystemType("7");
        // Gus is valid but Fay's systemType 7 rejects the whole batch, so the count stays at two.
        assertThrows(CustomException.class, () -> ldapService.importExcel(Arrays.asList(person("Gus", "Hr", "8006"), bad)));
        assertEquals(2, mine().size());

        SipUser sip1 = new SipUser();
        sip1.setNumber(tag + "1");
        SipUser sip2 = new SipUser();
        sip2.setNumber(tag + "2");
        sip2.setDeviceType("0");
        // The second import of the same users adds nothing: four entries in LDAP and four rows in
        // sm_ldap.
        ldapService.importSystemUser(Arrays.asList(sip1, sip2), tag + "Sys", "User");
        ldapService.importSystemUser(Arrays.asList(sip1, sip2), tag + "Sys", "User");
        List<Person> persons = mine();
        assertEquals(4, persons.size());
        assertEquals("0", persons.get(3).getIpPhone());
        assertEquals(Integer.valueOf(4), jdbcTemplate.queryForObject(
                "SELECT COUNT(*) FROM sm_ldap WHERE department LIKE ?", Integer.class, tag + "%"));
    }

    @Test
    void syncMakesLdapMirrorTheDatabaseByUid() throws InterruptedException {
        // Orphan is written to both stores and then removed from sm_ldap only, so only LDAP still
        // has it.
        ldapService.saveLdapPerson(person("Orphan", "Ops", "8007"));
        String orphan = mine().get(0).getUid();
        ldapService.removeById(orphan);
        ldapService.saveLdapPerson(person("Hal", "Ops", "8008"));
        // LDAP now holds Hal and Orphan, and sorting by name puts Hal at index 0; his position is
        // changed in the database only.
        SmLdap hal = ldapService.getById(mine().get(0).getUid());
        hal.setPosition("Chief");
        ldapService.updateById(hal);
        // Ivy exists only in sm_ldap, with uid tag+"row" and an empty mobile string.
        ldapService.save(new SmLdap(tag + "row", "Ivy", tag + "Ops", "Clerk", null, "8009", "", "1", "0", "0", 1L));

        // The run deletes Orphan from LDAP, copies Hal's position into his title, and creates Ivy
        // without a mobile.
        syncLdap();
        assertNull(ldapService.getLdapPersonByUid(orphan));
        assertEquals("Chief", ldapService.getLdapPersonByUid(hal.getUid()).getTitle());
        Person ivy = ldapService.getLdapPersonByUid(tag + "row");
        assertNotNull(ivy);
        assertNull(ivy.getMobile());

        // A second run finds both sides alike and leaves the entries as they are.
        syncLdap();
        // Only Hal and Ivy remain, in name order, after the repeated run.
        assertEquals(Arrays.asList("Hal", "Ivy"), mine().stream().map(Person::getDisplayName).collect(Collectors.toList()));
    }
}
