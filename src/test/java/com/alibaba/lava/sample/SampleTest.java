/*
 * Drives the sample Bo through the Spring wiring inside a request. It covers actions that move the
 * status and notify the listener, refusal for missing privilege and for wrong state, action lists
 * by role, state XML read again after it changes, and security ids tied to the request's key. Each
 * test inserts its own rows, and the last test unbinds the request itself to show what fails
 * without one.
 */
package com.alibaba.lava.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.alibaba.lava.base.stateaction.Action;
import com.alibaba.lava.base.stateaction.ActionParam;
import com.alibaba.lava.base.stateaction.ActionResult;
import com.alibaba.lava.base.stateaction.State;
import com.alibaba.lava.base.stateaction.StateMachine;
import com.alibaba.lava.base.stateaction.StateReader;
import com.alibaba.lava.base.stateaction.StatefulDo;
import com.alibaba.lava.privilege.PrivilegeInfo;
import com.alibaba.lava.util.SecurityIDUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.codec.binary.Base64;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * Actions, states, roles, state XML and security ids through the example's wiring.
 */
public class SampleTest extends SampleRequestSupport {

    @Autowired
    private SampleBo             sampleBo;

    @Autowired
    private SampleVoMapper       sampleVoMapper;

    @Autowired
    private SampleActionListener listener;

    @Autowired
    private StateReader          stateReader;

    @Autowired
    private PrivilegeInfo        lavaPvgInfo;

    private SampleVo insert(String status) {
        SampleVo sampleVo = new SampleVo();
        sampleVo.setStatus(status);
        sampleBo.insert(sampleVo);
        return sampleVo;
    }

    private ActionParam param(String operateCode, long id) {
        ActionParam actionParam = new ActionParam();
        actionParam.setOperateCode(operateCode);
        // Actions take the id only in encrypted form, made with this request's key.
        actionParam.setSecurityId(SecurityIDUtil.encryptStr(String.valueOf(id)));
        return actionParam;
    }

    @Test
    public void actionsMoveTheStateAndFireListeners() throws Exception {
        long id = insert("draft").getId();
        assertEquals(ActionResult.Success, sampleBo.doAction(param("submit", id)));
        assertEquals("submitted", sampleBo.selectByPrimaryKey(id).getStatus());
        assertEquals("submit:Success", listener.getHandled().get(listener.getHandled().size() - 1));

        // A submitted sample has no submit action, so the second submit finds none.
        assertEquals(ActionResult.CannotFindAction, sampleBo.doAction(param("submit", id)));
        assertEquals(ActionResult.CannotFindBizObj, sampleBo.doAction(param("submit", 999999)));
    }

    @Test
    public void refusedAndWrongStateActionsDoNotRun() throws Exception {
        final SampleVo sampleVo = insert("draft");
        // Built by hand rather than by Spring, so the mapper is set explicitly; the refusal is
        // still reported to the listener.
        SampleBoImpl refusing = new SampleBoImpl() {
            @Override
            public boolean hasActionPrivilege(Action act) {
                return false;
            }
        };
        refusing.setBaseMapper(sampleVoMapper);
        assertEquals(ActionResult.NoPrivilege, refusing.doAction(param("submit", sampleVo.getId())));
        assertEquals("submit:NoPrivilege", listener.getHandled().get(listener.getHandled().size() - 1));

        // offers the actions of every state, so the state check has to refuse
        SampleBoImpl offeringAll = new SampleBoImpl() {
            @Override
            protected Action findAction(List<Action> actions, String actionCode) {
                List<Action> all = new ArrayList<Action>();
                for (State state : sampleVo.getAllState()) {
                    all.addAll(state.getActions());
                }
                return super.findAction(all, actionCode);
            }
        };
        offeringAll.setBaseMapper(sampleVoMapper);
        // approve belongs to another state, so it is found but refused, and the unchanged status
        // shows that doApprove never ran.
        assertEquals(ActionResult.ErrorStateAction, offeringAll.doAction(param("approve", sampleVo.getId())));
        assertEquals("draft", sampleBo.selectByPrimaryKey(sampleVo.getId()).getStatus());
    }

    @Test
    public void authedActionsFollowTheRole() throws Exception {
        SampleVo submitted = insert("submitted");
        assertEquals("submitted", submitted.getState().get(0).getStatus());
        // getAllState lists every state of the machine, three here, while getState gives only the
        // current one.
        assertEquals(3, submitted.getAllState().size());
        // Two actions pass the default role check; overriding getCurrentUserRoleInCase to return
        // author narrows them to reject.
        assertEquals(2, submitted.getAuthedActions().size());

        SampleBoImpl forAuthor = new SampleBoImpl() {
            @Override
            protected List<String> getCurrentUserRoleInCase(StatefulDo dataObject) {
                return Arrays.asList("author");
            }
        };
        assertEquals("reject", forAuthor.getAuthedActions(submitted).get(0).getActionCode());
        assertEquals(1, forAuthor.getAuthedActions(submitted).size());
        // A status with no state in the XML gives null, not an empty list.
        assertNull(insert("unknown").getAuthedActions());
    }

    @Test
    public void stateXmlIsReadAgainWhenItChanges() throws Exception {
        // Writes a new XML file beside SampleVo.xml on the class path, where StateReader looks for
        // a class name's file.
        File dir = new File(getClass().getResource("/state/com/alibaba/lava/sample/SampleVo.xml").toURI()).getParentFile();
        File xml = new File(dir, "Changing.xml");
        String machine = "<m><states statusFiledName=\"status\"><state name=\"a\" i18n=\"A\"/>%s</states></m>";
        try {
            Files.write(xml.toPath(), String.format(machine, "").getBytes());
            List<StateMachine> first = stateReader.getDoStateMachines("com.alibaba.lava.sample.Changing");
            assertEquals(1, first.get(0).getStates().size());
            // Reading the unchanged file again returns the same cached list.
            assertSame(first, stateReader.getDoStateMachines("com.alibaba.lava.sample.Changing"));

            Files.write(xml.toPath(), String.format(machine, "<state name=\"b\" i18n=\"B\"/>").getBytes());
            // Moves the modification time forward so the change is seen even when the write lands
            // within the file system's timestamp resolution.
            xml.setLastModified(xml.lastModified() + 10000);
            assertEquals(2, stateReader.getDoStateMachines("com.alibaba.lava.sample.Changing").get(0).getStates().size());
        } finally {
            // Deleted in finally so that a failed assertion does not leave the file behind for
            // later runs.
            xml.delete();
        }
        // A class with no XML file gives null.
        assertNull(stateReader.getDoStateMachines("com.alibaba.lava.sample.NoXml"));
    }

    @Test
    public void securityIdsUseTheRequestsKey() {
        assertEquals("sample-user", lavaPvgInfo.getUserId());
        // decrypt takes the Base64 text of the bytes that encrypt produces.
        assertEquals(6507L, SecurityIDUtil.decrypt(Base64.encodeBase64String(SecurityIDUtil.encrypt(6507))));
        assertEquals("order/42", SecurityIDUtil.decryptStr(SecurityIDUtil.encryptStr("order/42")));

        // Unbinding the request leaves the user id null and the AES key unset, so encryption
        // throws; the after step then resets a binding that is already empty.
        RequestContextHolder.resetRequestAttributes();
        assertNull(lavaPvgInfo.getUserId());
        try {
            SecurityIDUtil.encryptStr("order/42");
            fail();
        } catch (RuntimeException e) {
            assertEquals("AES key is null,can't encrypt", e.getMessage());
        }
    }
}
