/*
 * Carries one action request: the operation code, the target object either as a security id that
 * decodes to its primary key or as an already loaded object, an optional defined state and
 * free-form parameters.
 */
package com.alibaba.lava.base.stateaction;

import com.alibaba.lava.util.SecurityIDUtil;

import java.util.HashMap;
import java.util.Map;

public class ActionParam {

    /**
     * operationCode
     */
    private String operateCode;

    private String securityId;

    /**
     * Business object's ID. 
     */
    private long bizId;

    private String defineState;

    /**
     * Buisiness object
     */
    private StatefulDo bizObject;

    /**
     * The Action's parameters.
     */
    private Map<String, Object> parameters = new HashMap<String, Object>();

    public String getOperateCode() {
        return operateCode;
    }

    public void setOperateCode(String operateCode) {
        this.operateCode = operateCode;
    }

    public long getBizId() {
        return bizId;
    }

    private void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, Object> parameters) {
        this.parameters = parameters;
    }

    public String getDefineState() {
        return defineState;
    }

    public void setDefineState(String defineState) {
        this.defineState = defineState;
    }

    public StatefulDo getBizObject() {
        return bizObject;
    }

    public void setBizObject(StatefulDo bizObject) {
        this.bizObject = bizObject;
    }

    public String getSecurityId() {
        return securityId;
    }

    public void setSecurityId(String securityId) {
        this.securityId = securityId;
        // Setting the security id also decodes it into bizId, which doAction uses to load the
        // object when none is preset.
        this.setBizId(SecurityIDUtil.decrypt(securityId));
    }

}
