/*
 * One named status of a business object and the actions allowed while in it; the label is resolved
 * through the i18n messages under the state category.
 */
package com.alibaba.lava.base.stateaction;

import com.alibaba.lava.util.I18nUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述业务对象的一种状态。 并且持有在此状态下所有操作的action.
 */
public class State {

    private String status;

    private String stateI18n;

    private List<Action> actions;

    public State() {
    }

    /**
     * @param status
     * @param stateI18n
     */
    public State(String status, String stateI18n) {
        super();
        this.status = status;
        this.stateI18n = stateI18n;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStateI18n() {
    	// Returns the translated label, not the stored key.
    	return I18nUtil.getMsg("state",stateI18n);
    }

    public void setStateI18n(String stateI18n) {
        this.stateI18n = stateI18n;
    }

    public List<Action> getActions() {
        return actions;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    /**
     * 判断此DO能否进行这个Action操作.
     * 
     * @return
     */
    public boolean canDoAction(String actionCode) {

        // Matches the code exactly and case-sensitively; the action list must be set before this
        // is called.
        for (Action action : this.getActions()) {
            if (action.getActionCode().equals(actionCode)) {
                return true;
            }
        }
        return false;
    }

    public List<Action> getActionsByRole(String currentRole) {
        // A null role yields null rather than an empty list; otherwise the actions with no role
        // restriction or a case-insensitive role match are returned in their list order.
        if (currentRole == null) {
            return null;
        } else {
            List<Action> rActions = new ArrayList<Action>();
            for (Action action : this.actions) {

                if (action.containRole(currentRole)) {
                    rActions.add(action);
                }
            }

            return rActions;
        }

    }

    /**
     * 根据用户的角色，取到该显示的页面。目前未实现，返回null.
     * 
     * @return
     */
    public String getScreenUrlByRole(String role) {

        return null;
    }

}
