/*
 * Gives the sample's Bo its mapper and three action methods, each of which sets a fixed status on
 * the action's business object and saves it.
 */
package com.alibaba.lava.sample;

import com.alibaba.lava.base.stateaction.ActionParam;
import com.alibaba.lava.base.stateaction.ActionResult;
import com.alibaba.lava.base.stateaction.LAStateBoImpl;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Each action of SampleVo.xml runs its do&lt;Code&gt; method here, which moves the status.
 */
public class SampleBoImpl extends LAStateBoImpl<SampleVo, SampleVoMapper, SampleVoExample> implements SampleBo {

    @Autowired
    public void setBaseMapper(SampleVoMapper mapper) {
        this.setMapper(mapper);
    }

    public ActionResult doSubmit(ActionParam actionParam) {
        return moveTo(actionParam, "submitted");
    }

    public ActionResult doApprove(ActionParam actionParam) {
        return moveTo(actionParam, "approved");
    }

    public ActionResult doReject(ActionParam actionParam) {
        return moveTo(actionParam, "draft");
    }

    private ActionResult moveTo(ActionParam actionParam, String status) {
        // Assumes the caller has already loaded a SampleVo into the parameter.
        SampleVo sampleVo = (SampleVo) actionParam.getBizObject();
        sampleVo.setStatus(status);
        this.update(sampleVo);
        return ActionResult.Success;
    }
}
