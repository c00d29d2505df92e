/*
 * Starts the example's Spring context and binds a mock request to the thread so request-bound data
 * such as the AES key can be reached. It then inserts a draft SampleVo and submits it through
 * doAction, printing the state, the action links and the listener's record after each step. It
 * ends with a repeated submit, a submit on an id that has no row, and one sequence number.
 */
package com.alibaba.lava.sample;

import com.alibaba.citrus.util.i18n.LocaleUtil;
import com.alibaba.lava.base.stateaction.Action;
import com.alibaba.lava.base.stateaction.ActionDecorateUtil;
import com.alibaba.lava.base.stateaction.ActionParam;
import com.alibaba.lava.lavasequence.LavaSequenceBo;
import com.alibaba.lava.util.SecurityIDUtil;

import java.util.Locale;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Plays the application: takes one SampleVo through its actions inside a request.
 */
public class SampleMain {

    public static void main(String[] args) throws Exception {
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("sample-context.xml");
        // as a servlet container would, for the request of this thread
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest()));
        LocaleUtil.setContext(Locale.ENGLISH);
        SampleBo sampleBo = context.getBean(SampleBo.class);

        SampleVo sampleVo = new SampleVo();
        sampleVo.setName("first sample");
        sampleVo.setStatus("draft");
        sampleBo.insert(sampleVo);
        // The id is encrypted with the key tied to the current request, so this step has to follow
        // the request binding above.
        String securityId = SecurityIDUtil.encryptStr(String.valueOf(sampleVo.getId()));
        System.out.println("sample " + sampleVo.getId() + ", security id " + securityId);
        show(sampleBo, sampleVo.getId(), securityId);

        System.out.println("submit: " + sampleBo.doAction(param("submit", securityId)));
        show(sampleBo, sampleVo.getId(), securityId);
        System.out.println("listener heard: " + context.getBean(SampleActionListener.class).getHandled());

        // Once the sample is submitted, submit is no longer among its state's actions, so this
        // reports CannotFindAction, as SampleTest expects.
        System.out.println("submit again: " + sampleBo.doAction(param("submit", securityId)));
        System.out.println("submit a missing sample: "
                + sampleBo.doAction(param("submit", SecurityIDUtil.encryptStr("999999"))));
        // PersistenceTest shows that incrementAndGet throws for a type with no row, so this needs
        // a SAMPLE row in the example's data.
        System.out.println("sequence: " + context.getBean(LavaSequenceBo.class).incrementAndGet("SAMPLE"));
        context.close();
    }

    private static ActionParam param(String operateCode, String securityId) {
        ActionParam actionParam = new ActionParam();
        actionParam.setOperateCode(operateCode);
        actionParam.setSecurityId(securityId);
        return actionParam;
    }

    private static void show(SampleBo sampleBo, Long id, String securityId) throws Exception {
        SampleVo sampleVo = sampleBo.selectByPrimaryKey(id);
        // Takes the first current state and renders only the authorized actions, as links for the
        // encrypted id.
        System.out.println("  state: " + sampleVo.getState().get(0).getStateI18n() + ", actions: "
                + ActionDecorateUtil.decorateLinkAction(sampleVo.getAuthedActions().toArray(new Action[0]), securityId));
    }
}
