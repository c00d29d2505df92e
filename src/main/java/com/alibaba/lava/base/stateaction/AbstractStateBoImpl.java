/*
 * Generic state-machine business object. doAction loads the target data object when the parameter
 * carries none, finds the requested action among the object's authorized actions, checks privilege
 * and that some current state offers the action, then runs it by reflection and notifies the
 * action's listeners. getAuthedActions builds the authorized action list from the object's states
 * and the current user's roles, which subclasses supply by overriding getCurrentUserRoleInCase.
 * Subclasses must implement hasActionPrivilege and, unless they override executeAction, provide a
 * do<OperationCode> method for each action.
 */
package com.alibaba.lava.base.stateaction;

import com.alibaba.lava.base.AbstractLavaBoImpl;
import com.alibaba.lava.base.LavaExample;
import com.alibaba.lava.base.LavaMapper;
import com.alibaba.lava.common.LavaException;
import com.alibaba.rock.util.ReflectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 有状态对象的Bo扩展. 支持Action/状态机
 */
public abstract class AbstractStateBoImpl<D extends StatefulDo, K extends LavaMapper<D, E>, E extends LavaExample> extends AbstractLavaBoImpl<D, K, E> implements
        StateBo<D, E> {

    @Override
    public ActionResult doAction(ActionParam actionParam) throws LavaException {
        ActionResult aResult = null;
        // A preloaded bizObject skips the lookup; otherwise the decoded bizId is used as the
        // primary key, and the loaded object is stored back into the parameter for the later steps
        // and the listeners.
        if (actionParam.getBizObject() == null) {
            D sDo = getDoByBizId(actionParam.getBizId());
            if (sDo == null) {
                logger.error(String.format("operation:{%s} can't find bizObj:{%d}!", actionParam.getOperateCode(), actionParam.getBizId()));
                return ActionResult.CannotFindBizObj;
            } else {
                actionParam.setBizObject(sDo);
            }
        }

        // The checks run in a fixed order and the first failure decides the result: unknown
        // action, then missing privilege, then no current state offering the action.
        Action act = findAction(actionParam.getBizObject().getAuthedActions(), actionParam.getOperateCode());
        if (act == null) {
            logger.error("can't find operationCode:" + actionParam.getOperateCode());
            aResult = ActionResult.CannotFindAction;
        } else if (!hasActionPrivilege(act)) {
            logger.error("no privilege,op:" + actionParam.getOperateCode() + " bizId:" + actionParam.getBizObject());
            aResult = ActionResult.NoPrivilege;
        } else if (!canDoAction(actionParam.getBizObject().getState(), actionParam.getOperateCode())) {
            logger.error("error state action,op:" + actionParam.getOperateCode() + " bizId:" + actionParam.getBizId() + ", bizClass:"
                    + actionParam.getBizObject().getClass().getName());
            aResult = ActionResult.ErrorStateAction;
        } else {

            aResult = executeAction(actionParam);
        }

        // Listeners are notified for every outcome once the action is found, including NoPrivilege
        // and ErrorStateAction, and receive the same result the caller gets; when the action is
        // unknown nobody is notified.
        if (act != null) {
            fireActionEvent(act.getActionListeners(), actionParam, aResult);
        }
        return aResult;
    }

    /**
     * 判断此Action是否在当前状态下可以执行
     * 
     * @param allState
     * @param actionCode
     * @return
     */
    protected boolean canDoAction(List<State> allState, String actionCode) {
        // Returns true as soon as any of the object's current states lists an action whose code
        // matches, ignoring case; an empty state list gives false.
        for (State state : allState) {
            for (Action action : state.getActions()) {
                if (action.getActionCode().equalsIgnoreCase(actionCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected Action findAction(List<Action> actions, String actionCode) {
        for (Action act : actions) {
            // Unlike canDoAction, matching here is case-sensitive, and the first action with the
            // code wins.
            if (act.getActionCode().equals(actionCode)) {

                return act;
            }

        }
        return null;
    }

    @Override
    public List<Action> getAuthedActions(StatefulDo dataObject) throws LavaException {

        // A null role list makes the result null rather than an empty list.
        List<String> crole = getCurrentUserRoleInCase(dataObject);
        if (crole == null) {
            return null;
        }
        List<State> stateList = dataObject.getState();
        if (stateList == null || stateList.size() == 0) {
            return null;
        } else {
            List<Action> actionList = new ArrayList<Action>();
            for (State state : stateList) {
                // With the ALL role every action of every state is included; otherwise an action
                // is kept when it has no role restriction or shares a role with the user, e.g.
                // roles [owner] against user roles [owner, guest] keeps it. An action listed in
                // two states is added twice.
                if (crole.contains(Action.ROLE_ALL)) {
                    actionList.addAll(state.getActions());
                } else {
                    for (Action act : state.getActions()) {
                        if (act.containRole(crole)) {
                            actionList.add(act);
                        }
                    }
                }
            }

            return actionList;
        }

    }

    /**
     * 获取当前用户在case 会审、评审等里面的角色。
     * 
     * @param dataObject
     */
    protected List<String> getCurrentUserRoleInCase(StatefulDo dataObject) {
        // 默认现缺省为ALL,可以被所有角色操作，具体应用再重载此方法获取当前用户的角色。.

        List<String> all = new ArrayList<String>();
        // Default is the single ALL role, so getAuthedActions returns every action of every state
        // unless a subclass overrides this.
        all.add(Action.ROLE_ALL);

        return all;
    }
    
	protected D getDoByBizId(Long id) {
		return selectByPrimaryKey(id);
	}

    private void fireActionEvent(List<ActionListener> actionListeners, ActionParam actionParam, ActionResult aResult) {
        // Null or empty listener lists are skipped.
        if (CollectionUtils.isEmpty(actionListeners)) {
            return;
        }
        for (ActionListener al : actionListeners) {
            al.handleAction(actionParam, aResult);
        }
    }

    /**
     * 判断是否有此Action的权限，子类实现.
     * 
     * @param act
     * @return
     */
    public abstract boolean hasActionPrivilege(Action act);

    /**
     * 执行action 缺省的实现为调用：do+operationCode 函数。<br>
     * 子类如果不能满足需求，可以override此方法.
     * 
     * @param actionParam
     * @return
     * @throws LavaException
     */
    protected ActionResult executeAction(ActionParam actionParam) throws LavaException {
        ActionResult actionResult = ActionResult.Success;
        Object[] args = { actionParam };
        // The operation code is capitalized and prefixed with do, e.g. approve becomes doApprove,
        // and that method is invoked on this object with the ActionParam as its only argument.
        Object value = ReflectionUtil.invokeMethodByName(this, getActionMethod(actionParam.getOperateCode()), args);
        // A return value that is null or not an ActionResult, such as from a void method, counts
        // as Success.
        if (value != null && value instanceof ActionResult) {
            actionResult = (ActionResult) value;
        }

        return actionResult;

    }

    private String getActionMethod(String operationCode) {
        return new StringBuilder("do").append(StringUtils.capitalize(operationCode)).toString();
    }

}
