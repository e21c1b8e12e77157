/*
 * Tests IVR automatics, menus and voice prompts through their services. Every row a test writes
 * carries TAG in its name or comment field, and every saved resource id is collected in resources.
 * cleanUp can therefore remove only this run's automatics, menus, resources and voice rows. The
 * listing checks confirm that listAutomatic and listAutomaticMenu fill in the resource name. The
 * update check confirms that a menu switched to another type drops the fields that type does not
 * keep. The delete check confirms that voice files and rows go together.
 */
package com.zenvilix.ivr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvilix.JobTest;
import com.zenvilix.common.enums.AutomaticType;
import com.zenvilix.system.entity.TmAutomatic;
import com.zenvilix.system.entity.TmAutomaticMenu;
import com.zenvilix.system.entity.TmAutomaticResource;
import com.zenvilix.system.model.VoiceManagement;
import com.zenvilix.system.service.TmAutomaticMenuService;
import com.zenvilix.system.service.TmAutomaticResourceService;
import com.zenvilix.system.service.TmAutomaticService;
import com.zenvilix.system.service.VoiceManagementService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;

/** IVR menus and voice prompts. */
class IvrJobTest extends JobTest {

    /**
     * Takes the first eight characters of a random UUID, so rows of separate runs never share a
     * prefix.
     */
    private static final String TAG = "j10-" + UUID.randomUUID().toString().substring(0, 8);

    @Autowired
    private TmAutomaticService automaticService;
    @Autowired
    private TmAutomaticMenuService menuService;
    @Autowired
    private TmAutomaticResourceService resourceService;
    @Autowired
    private VoiceManagementService voiceService;

    /**
     * Filled by resource(); with JUnit's default per-test instance it holds only the current
     * test's ids.
     */
    private final List<Long> resources = new ArrayList<>();

    @AfterEach
    void cleanUp() {
        // The id-based deletes run only when a resource was saved; menus tagged through their
        // comment field are removed by the same statement through or().
        if (!resources.isEmpty()) {
            // Automatics and menus that refer to the resources are deleted before the resources
            // themselves.
            automaticService.lambdaUpdate().in(TmAutomatic::getResourceId, resources).remove();
            menuService.lambdaUpdate().in(TmAutomaticMenu::getResourceId, resources).or().like(TmAutomaticMenu::getCommont, TAG).remove();
            resourceService.removeByIds(resources);
        }
        // Voice rows are matched by TAG in their file name, independently of the resource list.
        voiceService.lambdaUpdate().like(VoiceManagement::getFileName, TAG).remove();
    }

    /**
     * save fills in the resource id, which is recorded for cleanup and returned to the caller.
     */
    private Long resource(String name) {
        TmAutomaticResource resource = new TmAutomaticResource();
        resource.setResourceName(TAG + name);
        assertTrue(resourceService.save(resource));
        resources.add(resource.getResourceId());
        return resource.getResourceId();
    }

    @Test
    void automaticsAreListedWithTheirResourceName() {
        Long welcome = resource("welcome.wav");
        for (String name : new String[]{"day", "night"}) {
            TmAutomatic automatic = new TmAutomatic();
            automatic.setAutomaticName(TAG + name);
            automatic.setResourceId(welcome);
            automatic.setAutomaticTimes(3);
            assertTrue(automaticService.save(automatic));
        }
        TmAutomatic query = new TmAutomatic();
        // Querying by TAG alone returns both automatics in day, night order, each with the
        // resource name of its resource id filled in.
        query.setAutomaticName(TAG);
        List<TmAutomatic> listed = automaticService.listAutomatic(query);
        assertEquals(List.of(TAG + "day", TAG + "night"), listed.stream().map(TmAutomatic::getAutomaticName).collect(Collectors.toList()));
        assertEquals(TAG + "welcome.wav", listed.get(0).getResourceName());
    }

    @Test
    void menuUpdateKeepsOnlyTheFieldsItsTypeUses() {
        Long prompt = resource("prompt.wav");
        // DIAL with a default number and VIDEOMENU with an extension mode share one resource,
        // under digits 1 and 2.
        TmAutomaticMenu dial = menu(AutomaticType.DIAL.getCode(), prompt, "1");
        dial.setDefaultNumber("8001");
        TmAutomaticMenu video = menu(AutomaticType.VIDEOMENU.getCode(), prompt, "2");
        video.setExtensionMode("on");
        assertTrue(menuService.save(dial) && menuService.save(video));
        TmAutomaticMenu query = new TmAutomaticMenu();
        query.setResourceId(prompt);
        List<TmAutomaticMenu> listed = menuService.listAutomaticMenu(query);
        assertEquals(List.of("1", "2"), listed.stream().map(TmAutomaticMenu::getDigit).collect(Collectors.toList()));
        assertEquals(TAG + "prompt.wav", listed.get(0).getResourceName());

        // Reuses the DIAL menu's id but switches its type to CONSOLE and sends fields of every
        // type.
        TmAutomaticMenu console = menu(AutomaticType.CONSOLE.getCode(), prompt, "1");
        console.setMenuId(dial.getMenuId());
        console.setConsoleNumber(5L);
        console.setDefaultNumber("8001");
        console.setExtensionMode("on");
        assertTrue(menuService.updateAutomaticMenu(console));
        TmAutomaticMenu read = menuService.getById(dial.getMenuId());
        assertEquals(AutomaticType.CONSOLE.getCode(), read.getMenuType());
        // After the update the resource id and default number are null, the console number is
        // kept, and the extension mode is EXTENSION_MODE_OFF although "on" was sent.
        assertNull(read.getResourceId());
        assertNull(read.getDefaultNumber());
        assertEquals(5L, read.getConsoleNumber());
        assertEquals(AutomaticType.EXTENSION_MODE_OFF.getCode(), read.getExtensionMode());

        // A menu without an id, and one whose id -1 matches no row, both make the update return
        // false.
        assertFalse(menuService.updateAutomaticMenu(new TmAutomaticMenu()));
        TmAutomaticMenu unknown = menu(AutomaticType.DIAL.getCode(), prompt, "3");
        unknown.setMenuId(-1L);
        assertFalse(menuService.updateAutomaticMenu(unknown));
    }

    /**
     * Every menu gets TAG in its comment field so that cleanUp finds it even without a resource
     * id.
     */
    private static TmAutomaticMenu menu(String type, Long resource, String digit) {
        TmAutomaticMenu menu = new TmAutomaticMenu();
        menu.setMenuType(type);
        menu.setParentId(0L);
        menu.setResourceId(resource);
        menu.setDigit(digit);
        menu.setCommont(TAG);
        return menu;
    }

    @Test
    void deleteVoiceRemovesTheFilesThenTheRows(@TempDir Path dir) throws Exception {
        List<Long> ids = new ArrayList<>();
        List<Path> files = new ArrayList<>();
        for (String name : new String[]{"a.wav", "b.wav"}) {
            // Writes a one-byte file in the JUnit temporary directory, and its real path is stored
            // in the voice row.
            Path file = Files.write(dir.resolve(name), new byte[]{1});
            VoiceManagement voice = new VoiceManagement();
            voice.setFileName(TAG + name);
            voice.setFilePath(file.toString());
            assertTrue(voiceService.save(voice));
            ids.add(voice.getId());
            files.add(file);
        }
        // -1 matches no row; deleteVoice must still remove both real files and rows.
        ids.add(-1L);
        voiceService.deleteVoice(ids);
        assertTrue(files.stream().noneMatch(Files::exists));
        assertEquals(0, voiceService.listByIds(ids).size());
    }
}
