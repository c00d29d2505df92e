/*
 * Builds HTML anchor links for link-group actions, each calling a client-side doAction function
 * with the action code and the given object id.
 */
package com.alibaba.lava.base.stateaction;

import com.alibaba.lava.util.I18nUtil;

/**
 * Action按钮的html格式化装饰
 */
public class ActionDecorateUtil {
    
    public static String decorateLinkAction(Action[] actions, String id) {
        StringBuilder sbActions = new StringBuilder();
        for (Action action : actions) {
            // Only actions whose group is exactly link produce output; others, such as button, are
            // skipped, and each link is followed by two spaces.
            if (action.getGroup().equals(Action.ActionGroup_Link)) {
                sbActions.append("<a href='javascript:void(0);' onclick=\"javascipt:doAction('").append(action.getActionCode())
                        .append("','").append(id).append("');return false;\">")
                        .append(I18nUtil.getMsg("action", action.getActionI18n())).append("</a>  ");
            }
        }
        return sbActions.toString();
    }
    
    public static String decorateLinkAction(Action[] actions, long id) {
        // The numeric id is written as its decimal string.
        return decorateLinkAction(actions, String.valueOf(id));
    }
}
