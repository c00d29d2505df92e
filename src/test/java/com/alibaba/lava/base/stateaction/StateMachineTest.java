/*
 * Exercises the state model: StateReader parsing one XML file that holds two machines, filtering
 * of State and Action by role, and states and actions defined in code through StateAggregate,
 * ending with the HTML that ActionDecorateUtil renders for link actions.
 */
package com.alibaba.lava.base.stateaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.lava.sample.SampleVo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class StateMachineTest {

    @Test
    public void parsesSeveralMachinesWithRolesAndTips() throws Exception {
        List<StateMachine> machines = new StateReader().parserXml(getClass().getResourceAsStream("/state/TwoMachines.xml"));
        assertEquals(2, machines.size());
        StateMachine byStatus = machines.get(0);
        assertEquals("status", byStatus.getPropertyName());
        assertEquals("name", machines.get(1).getPropertyName());

        State draft = byStatus.getState("DRAFT");
        Action submit = draft.getActions().get(0);
        Action remove = draft.getActions().get(1);
        assertEquals("Send it for review", submit.getTips());
        // An action with no tips in the XML gives null, and roles keep the order in which they are
        // listed.
        assertNull(remove.getTips());
        assertEquals(Arrays.asList("author", "admin"), remove.getRoles());
        assertTrue(draft.canDoAction("remove"));
        assertFalse(byStatus.getState("submitted").canDoAction("remove"));

        SampleVo sampleVo = new SampleVo();
        sampleVo.setStatus("submitted");
        // getState on an object reads the property this machine names, here status, and gives null
        // for a status that has no state.
        assertEquals("submitted", byStatus.getState(sampleVo).getStatus());
        sampleVo.setStatus("gone");
        assertNull(byStatus.getState(sampleVo));
    }

    @Test
    public void rolesFilterActions() {
        Action open = new Action("open", "ACTION_OPEN", "/open", Action.ActionGroup_Link);
        Action close = new Action("close", "ACTION_CLOSE", "/close", Action.ActionGroup_Link, Arrays.asList("owner"));
        Action audit = new Action("audit", "ACTION_AUDIT", "/audit", Action.ActionGroup_Button, Arrays.asList("auditor"));
        State state = new State("open", "STATE_OPEN");
        state.setActions(Arrays.asList(open, close, audit));

        // "OWNER" matches "owner", so roles compare without regard to case; open has no roles and
        // passes for any role, while audit is dropped for lacking the role.
        assertEquals(Arrays.asList(open, close), state.getActionsByRole("OWNER"));
        // A null role gets null back, not an empty list.
        assertNull(state.getActionsByRole(null));
        // ROLE_ALL in the caller's list matches any action, while a list that shares none of the
        // action's roles does not.
        assertTrue(close.containRole(Collections.singletonList(Action.ROLE_ALL)));
        assertFalse(close.containRole(Arrays.asList("auditor", "guest")));
        assertTrue(open.containRole(Collections.singletonList("guest")));
    }

    @Test
    public void definesStatesInCodeAndRendersLinks() {
        // An empty subclass is enough, because the static createStateDef registers states that
        // this instance's getState then finds.
        StateAggregate aggregate = new StateAggregate() {
        };
        Action edit = StateAggregate.createActionDef("edit", "ACTION_EDIT_IN_CODE", "/edit", Action.ActionGroup_Link).getAction();
        Action print = StateAggregate.createActionDef("print", "ACTION_PRINT_IN_CODE", "/print", Action.ActionGroup_Button, "Print it")
                .getAction();
        StateAggregate.StateDef def = StateAggregate.createStateDef("new", "STATE_NEW_IN_CODE", new Action[] { edit, print });

        assertSame(def.getState(), aggregate.getState("new"));
        assertEquals(Arrays.asList(edit, print), aggregate.getState("new").getActions());
        assertEquals("Print it", StateAggregate.actionDefMap.get("print").getAction().getTips());
        assertNull(aggregate.getState("missing"));

        // Only the Link-group action is rendered and the Button-group print action is left out;
        // the id 42 goes into the onclick call as a quoted string.
        assertEquals("<a href='javascript:void(0);' onclick=\"javascipt:doAction('edit','42');return false;\">ACTION_EDIT_IN_CODE</a>  ",
                ActionDecorateUtil.decorateLinkAction(new Action[] { edit, print }, 42L));
    }
}
