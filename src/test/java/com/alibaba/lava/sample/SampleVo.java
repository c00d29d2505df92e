package com.alibaba.lava.sample;

import com.alibaba.lava.base.stateaction.StatefulDo;

/**
 * The example's stateful object: its "status" is read by the state machine in /state/com/alibaba/lava/sample/SampleVo.xml.
 */
public class SampleVo extends StatefulDo {

    private String name;

    private String status;

    /**
     * Names SampleBo as this object's business interface, so moving or renaming SampleBo changes
     * the value returned.
     */
    @Override
    public String getBoQualifiedIntfName() {
        return SampleBo.class.getName();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
