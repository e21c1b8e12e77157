/*
 * Tests the phone book service against the database, using phone numbers that all start with a
 * prefix built from the clock. An um_sip_user row is inserted first, so the lookup can return a
 * device id for one entry and none for another. The first test covers single and batch inserts
 * with their duplicate rules, both paged lists with their filters, selective update and delete.
 * Its finally block removes every row with the prefix. The second test clears the whole book
 * inside a rolled-back transaction.
 */
package com.zenvilix.phonebook;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zenvilix.JobTest;
import com.zenvilix.system.entity.SsTelephoneBook;
import com.zenvilix.system.service.SsTelephoneBookService;
import com.zenvilix.system.vo.SsTelephoneBookVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/** J28: the phone book (single and batch entries, the two paged lists, update and delete). */
class TelephoneBookJobTest extends JobTest {

    @Autowired private SsTelephoneBookService bookService;

    /**
     * The prefix is "4" followed by up to seven digits of nanoTime. Every phone in a test starts
     * with it, which is what lets the cleanup's likeRight match them all.
     */
    private final String n = "4" + System.nanoTime() % 10000000;

    /**
     * The address index is the first character of the address, so a blank address would throw in
     * substring.
     */
    private SsTelephoneBook entry(String phone, String name, String nameIndex, String address) {
        SsTelephoneBook b = new SsTelephoneBook();
        b.setPhone(phone);
        b.setName(name);
        b.setNameIndex(nameIndex);
        b.setAddress(address);
        b.setAddressIndex(address.substring(0, 1));
        return b;
    }

    @Test
    void entriesAddedListedUpdatedAndDeleted() {
        jdbcTemplate.update("insert into um_sip_user(number, device_id) values (?, ?)", n + "1", "dev" + n);
        try {
            assertEquals(1, bookService.insertSelective(entry(n + "1", "Ann", "A", "Road 1")));
            assertEquals(1, bookService.insertSelective(entry(n + "2", "Bob", "B", "Street 2")));
            // Inserting a phone that already exists returns 0 rows and leaves the first entry in
            // place.
            assertEquals(0, bookService.insertSelective(entry(n + "1", "Again", "A", "Road 1")));
            SsTelephoneBook ann = bookService.getTelephoneBook(n + "1");
            assertEquals("dev" + n, ann.getDeviceId());
            assertNull(bookService.getTelephoneBook(n + "2").getDeviceId());

            // With a page size of 1, the total still counts both matches while only one record is
            // returned.
            Page<SsTelephoneBookVo> check = bookService.checkNumberPageList(new Page<>(1, 1), n, null);
            assertEquals(2, check.getTotal());
            assertEquals(1, check.getRecords().size());
            // The address filter "Street" narrows the two matches to Bob's entry.
            assertEquals(1, bookService.checkNumberPageList(new Page<>(1, 10), n, "Street").getTotal());
            List<SsTelephoneBookVo> byIndex = bookService.numberManagerPageList(new Page<>(1, 10), "B", null, n).getRecords();
            assertEquals(Arrays.asList(n + "2"), byIndex.stream().map(SsTelephoneBook::getPhone).collect(Collectors.toList()));

            ann.setName("Ann Lee");
            // The read-back shows the null address is written, not skipped.
            ann.setAddress(null);
            assertTrue(bookService.updateByPrimaryKeySelective(ann));
            SsTelephoneBook updated = bookService.getTelephoneBook(n + "1");
            assertEquals("Ann Lee", updated.getName());
            assertNull(updated.getAddress());

            // The batch mixes new phones, one that already exists (n1) and a repeat of n3. The
            // save still succeeds, and the first n3 ("Cy") is the one kept.
            List<SsTelephoneBook> batch = new ArrayList<>(Arrays.asList(entry(n + "4", "Dan", "D", "Lane"),
                    entry(n + "3", "Cy", "C", "Hill"), entry(n + "1", "Ann", "A", "Road"), entry(n + "3", "Cy2", "C", "Hill")));
            assertTrue(bookService.saveBatchTelephoneBook(batch));
            assertEquals("Cy", bookService.getTelephoneBook(n + "3").getName());
            // When every phone in the batch already exists, nothing is saved and the call returns
            // false.
            assertFalse(bookService.saveBatchTelephoneBook(new ArrayList<>(Arrays.asList(entry(n + "4", "Dan", "D", "Lane")))));
            // Five numbers are asked for but only four exist, so four names come back.
            assertEquals(4, bookService.queryNamesByNumbers(Arrays.asList(n + "1", n + "2", n + "3", n + "4", n + "5")).size());

            assertEquals(1, bookService.deleteByPrimaryKey(updated.getId()));
            assertNull(bookService.getTelephoneBook(n + "1"));
        } finally {
            // likeRight matches phones starting with n, which covers every row this test wrote,
            // including the batch rows.
            bookService.remove(new LambdaQueryWrapper<SsTelephoneBook>()
                    .likeRight(SsTelephoneBook::getPhone, n));
            jdbcTemplate.update("delete from um_sip_user where number = ?", n + "1");
        }
    }

    /** Empties the whole book, so it runs in a transaction the test rolls back. */
    @Test
    @Transactional
    void deletePhoneEmptiesBook() {
        bookService.insertSelective(entry(n + "1", "Ann", "A", "Road"));
        // The first call empties the book and returns true; the second finds nothing to delete and
        // returns false.
        assertTrue(bookService.deletePhone());
        assertFalse(bookService.deletePhone());
    }
}
