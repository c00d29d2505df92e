/*
 * Helps declare states and actions in code: the static create methods build each definition and
 * register it in class-wide maps keyed by status or by action name, and getState later looks a
 * status up there. Because the maps are static, definitions from every subclass and instance share
 * one namespace.
 */
package com.alibaba.lava.base.stateaction;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 状态定义器，帮助快速生成State和Action
 */
public abstract class StateAggregate {
    /**
     * A later createStateDef with the same status replaces the earlier entry.
     */
    public static Map<String, StateDef> stateDefMap = new HashMap<String, StateAggregate.StateDef>();

    public static Map<String, ActionDef> actionDefMap = new HashMap<String, StateAggregate.ActionDef>();

    public State getState(String status) {
        // An unknown status gives null.
        StateDef stdf = stateDefMap.get(status);
        if (stdf == null) {
            return null;
        } else {
            return stdf.state;
        }
    }

    public final static class StateDef {
        private State state;

        private StateDef(String status, String stateI18n, Action[] actions) {
            state = new State(status, stateI18n);
            // Without actions the state's action list stays null; with them it is a fixed-size
            // list view of the passed array.
            if (actions != null) {
                state.setActions(Arrays.asList(actions));
            }
        }

        public State getState() {
            return state;
        }

    }

    public final static class ActionDef {
        private Action action;

        private ActionDef(String actionName, String actionI18n, String actionUrl, String group, String tips) {
            this.action = new Action(actionName, actionI18n, actionUrl, group, tips);
        }

        private ActionDef(String actionName, String actionI18n, String actionUrl, String group) {
            this(actionName, actionI18n, actionUrl, group, null);
        }

        public Action getAction() {
            return action;
        }

    }

    public static ActionDef createActionDef(String actionName, String actionI18n, String actionUrl, String group) {
        return createActionDef(actionName, actionI18n, actionUrl, group, null);
    }

    public static ActionDef createActionDef(String actionName, String actionI18n, String actionUrl, String group, String tips) {
        ActionDef actionDef = new ActionDef(actionName, actionI18n, actionUrl, group, tips);
        // Registering under an existing action name replaces the earlier definition.
        actionDefMap.put(actionName, actionDef);
        return actionDef;
    }

    public static StateDef createStateDef(String status, String stateI18n, Action[] actions) {
        StateDef sd = new StateDef(status, stateI18n, actions);
        stateDefMap.put(status, sd);
        return sd;
    }

}
