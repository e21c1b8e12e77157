/*
 * Builds a small command-word tree, binds options to some of its commands, attaches parameters to
 * one option and checks how the services render and guard that structure. Command and option ids
 * are read back from cli_command by name or by command id, because the save calls used here do not
 * return them. The finally block removes options child first and then commands child first, since
 * both services refuse to remove a node that still has children.
 */
package com.zenvilix.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvilix.JobTest;
import com.zenvilix.system.service.CliCommandService;
import com.zenvilix.system.service.CliCommandTreeService;
import com.zenvilix.system.service.CliParamService;
import com.zenvilix.system.vo.CliCommandVo;
import com.zenvilix.system.vo.CliOptionVo;
import com.zenvilix.system.vo.CliParamVo;
import com.zenvilix.system.vo.CliParamsVo;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** J26: CLI command words, the options bound to them and the options' parameters. */
class CliTreeJobTest extends JobTest {

    @Autowired private CliCommandService commandService;
    @Autowired private CliCommandTreeService treeService;
    @Autowired private CliParamService paramService;

    /**
     * Appended to every command name so each name is unique for commandId's single-row lookup.
     */
    private final String tag = String.valueOf(System.nanoTime() % 100000000);

    private CliCommandVo node(List<CliCommandVo> nodes, String name) {
        return nodes.stream().filter(n -> n.getName().equals(name)).findFirst().get();
    }

    private Long commandId(String name) {
        // queryForObject throws unless exactly one row matches, so a duplicate or missing name
        // fails here.
        return jdbcTemplate.queryForObject("select id from cli_command where name = ?", Long.class, name);
    }

    /** The option saveCliCommand bound to the command (the service does not hand the id back). */
    private Long optionOf(Long commandId) {
        return jdbcTemplate.queryForObject("select option_id from cli_command where id = ?", Long.class, commandId);
    }

    @Test
    void commandTreeWithOptionsAndParams() {
        CliCommandVo words = new CliCommandVo();
        // One save with two space-separated words, padded with spaces, creates two top-level
        // commands, each found by its trimmed name.
        words.setName(" show" + tag + " run" + tag + " ");
        commandService.save(words);
        Long show = commandId("show" + tag);
        Long run = commandId("run" + tag);
        CliCommandVo vlan = new CliCommandVo();
        vlan.setName("vlan" + tag);
        vlan.setParentId(run);
        commandService.save(vlan);
        Long vlanId = commandId("vlan" + tag);
        CliOptionVo display = new CliOptionVo().setValue("display").setCommandId(show);
        CliOptionVo sub = new CliOptionVo().setValue("vlan").setCommandId(vlanId);
        try {
            treeService.saveCliCommand(display);
            display.setOptionId(optionOf(show));
            sub.setParentId(display.getOptionId());
            treeService.saveCliCommand(sub);
            sub.setOptionId(optionOf(vlanId));
            CliParamsVo params = new CliParamsVo();
            params.setOptionId(sub.getOptionId());
            // Two parameters on the vlan option, in the order id then name.
            params.setCliParams(Arrays.asList(new CliParamVo().setOptionId(sub.getOptionId()).setCliName("id").setType("int"),
                    new CliParamVo().setOptionId(sub.getOptionId()).setCliName("name").setType("string")));
            treeService.saveCliCommandParam(params);

            List<CliCommandVo> tree = commandService.tree();
            CliCommandVo vlanNode = node(node(tree, "run" + tag).getChildren(), "vlan" + tag);
            // The vlan command's string is the option values from the root option down, joined by
            // spaces, followed by the parameter names in brackets.
            assertEquals("display vlan (id,name)", vlanNode.getCommand());
            CliOptionVo root = treeService.cliTree().stream().filter(o -> o.getOptionId().equals(display.getOptionId())).findFirst().get();
            assertEquals(show, root.getCommandId());
            assertEquals(vlanId, root.getChildren().get(0).getCommandId());

            // Rejected in turn: a second option on an already bound command, a command id with no
            // row, a command that still has a child command, and an option that still has a child
            // option.
            assertThrows(RuntimeException.class, () -> treeService.saveCliCommand(new CliOptionVo().setValue("x").setCommandId(vlanId)));
            assertThrows(RuntimeException.class, () -> treeService.saveCliCommand(new CliOptionVo().setValue("x").setCommandId(-1L)));
            assertThrows(RuntimeException.class, () -> commandService.remove(run));
            assertThrows(RuntimeException.class, () -> treeService.removeCliCommand(display.getOptionId()));

            List<CliParamVo> stored = paramService.commandParams(sub.getOptionId());
            // stored.get(0) is the id parameter, so only name is left afterwards.
            treeService.removeParams(Arrays.asList(stored.get(0).getParamId()));
            assertEquals(Arrays.asList("name"), paramService.commandParams(sub.getOptionId()).stream()
                    .map(CliParamVo::getCliName).collect(Collectors.toList()));

            // Removing an option frees its command, which then takes a new option.
            treeService.removeCliCommand(sub.getOptionId());
            // After its option is removed the command shows no option id, and binding a new one
            // succeeds; the new id is read back so the finally block removes it.
            assertNull(node(node(commandService.tree(), "run" + tag).getChildren(), "vlan" + tag).getOptionId());
            treeService.saveCliCommand(new CliOptionVo().setValue("vlan").setCommandId(vlanId).setParentId(display.getOptionId()));
            sub.setOptionId(optionOf(vlanId));
        } finally {
            if (sub.getOptionId() != null) {
                treeService.removeCliCommand(sub.getOptionId());
            }
            if (display.getOptionId() != null) {
                treeService.removeCliCommand(display.getOptionId());
            }
            commandService.remove(vlanId);
            commandService.remove(run);
            commandService.remove(show);
        }
        // An option id no longer in the tree yields an empty parameter list.
        assertTrue(paramService.commandParams(sub.getOptionId()).isEmpty());
    }
}
