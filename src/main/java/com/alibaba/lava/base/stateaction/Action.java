/*
 * Describes one operation available on a business object in some state: its code, display label
 * key, URL, display group, tips, the roles allowed to run it and the listeners to notify after it
 * runs. Instances come either from parsed XML, with roles and listeners attached by setters, or
 * from code through StateAggregate. The two containRole methods decide role access, and an unset
 * or empty role list admits everyone.
 */
package com.alibaba.lava.base.stateaction;

import com.alibaba.lava.util.I18nUtil;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Attribute;

public class Action {
    /**
     * Special role name; a caller role list containing it exactly passes containRole(List) and the
     * role filter in getAuthedActions.
     */
    public static final String ROLE_ALL = "ALL";

    /**
     * Group values compared against getGroup; ActionDecorateUtil renders only link-group actions.
     */
    public static final String ActionGroup_Link = "link";
    
    public static final String ActionGroup_Button = "button";

    private String actionCode;

    private String actionI18n;

    private String actionUrl;
    
    private String tips;

    private String group;

    /**
     * Null or empty means the action is open to every role.
     */
    private List<String> roles;

    private List<ActionListener> actionListeners;

    public Action() {
    }

    /**
     * @param actionName
     * @param actionI18n
     * @param actionUrl
     * @param group
     */
    public Action(String actionName, String actionI18n, String actionUrl, String group) {
        super();
        this.actionCode = actionName;
        this.actionUrl = actionUrl;
        this.actionI18n = actionI18n;
        this.group = group;
    }
    
    public Action(String actionName, String actionI18n, String actionUrl, String group, Attribute tipsAttr) {
    	this(actionName,actionI18n,actionUrl,group);
    	// Tips stay null when the optional XML attribute is absent.
    	if(tipsAttr != null){
    		this.tips = tipsAttr.getText();
    	}
    }
    
    public Action(String actionName, String actionI18n, String actionUrl, String group, String tips) {
    	this(actionName,actionI18n,actionUrl,group);
    	this.tips = tips;
    }

    /**
     * @param actionName
     * @param actionI18n
     * @param actionUrl
     * @param group
     * @param roles
     */
    public Action(String actionName, String actionI18n, String actionUrl, String group, List<String> roles) {
        super();
        this.actionCode = actionName;
        this.actionUrl = actionUrl;
        this.actionI18n = actionI18n;
        this.group = group;
        this.roles = roles;
    }

    public String getActionCode() {
        return actionCode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getActionI18n() {
    	// Returns the message resolved under the action category, not the stored key.
    	return I18nUtil.getMsg("action",actionI18n);
    }

    public void setActionI18n(String actionI18n) {
        this.actionI18n = actionI18n;
    }

    public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public List<String> getRoles() {
        return this.roles;
    }

    /**
     * roles是Action的授权roles.<br>
     * 如果没有设置，就可以任何角色访问。设置了就必须是其中的角色才有权访问.<br>
     * crole参数是具体访问的角色.
     * 
     * @param crole
     * @return
     */
    public boolean containRole(String crole) {
        if (this.roles == null || this.roles.size() == 0) {
            return true;
        } else {
            for (String role : this.roles) {
                // The single-role match ignores case, e.g. Admin matches admin; crole must be
                // non-null once roles are set.
                if (crole.equalsIgnoreCase(role)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * crole是当前用户在action所在的状态上的角色，可以有多个.<br>
     * roles是Action的授权roles.<br>
     * 如果没有设置或者crole中含有ALL，就可以任何角色访问。设置了就必须是其中的角色才有权访问.<br>
     * 
     * @param crole
     * @return
     */
    public boolean containRole(List<String> crole) {
        if (this.roles == null || this.roles.size() == 0) {
            return true;
        } else {
            // ALL is checked only after the empty-roles case and must match exactly.
            if(crole.contains(ROLE_ALL)){
                return true;
            }
            // Copying keeps the caller's list untouched by retainAll; a non-empty intersection
            // grants access, e.g. roles [admin, owner] and crole [owner, guest] leave [owner], so
            // true. This comparison is case-sensitive, unlike the single-role overload.
            List<String> copyRole = new ArrayList<String>(crole);
            copyRole.retainAll(this.roles);
            if (copyRole.size() > 0) {
                return true;
            }
            return false;
        }
    }
    

    public void setRole(List<String> roles) {
        this.roles = roles;
    }

    public List<ActionListener> getActionListeners() {
        return actionListeners;
    }

    public void setActionListeners(List<ActionListener> actionListeners) {
        this.actionListeners = actionListeners;
    }

}
