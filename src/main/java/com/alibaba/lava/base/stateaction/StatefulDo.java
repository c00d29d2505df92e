/*
 * Gives a domain object access to the state machines registered for its class name. Each call
 * looks up the StateReader bean from Spring, asks every machine for this object's current state,
 * and those states then gate getAuthedActions, which asks the object's business object, cast to
 * StateBo, for the permitted actions. getAllState instead gathers every state the machines define,
 * not only the current ones.
 */
package com.alibaba.lava.base.stateaction;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.lava.base.LavaDo;
import com.alibaba.lava.common.LavaException;
import com.alibaba.lava.util.SpringUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class StatefulDo extends LavaDo {

  /**
   * JSON serialization skips this getter. Machines that return null are left out, and a null
   * machine list yields an empty list, so the result is never null.
   */
  @JSONField(serialize = false)
  public List<State> getState() {

    StateReader sr = SpringUtil.getBeansByType(StateReader.class);

    List<StateMachine> smList = sr.getDoStateMachines(this.getDoClassName());
    List<State> stateList = new ArrayList<State>();

    if (smList != null) {
      for (StateMachine sm : smList) {
        State s = sm.getState(this);
        if (s != null) {
          stateList.add(s);
        }
      }
      return stateList;
    }
    return stateList;
  }

  public List<Action> getAuthedActions() throws LavaException {

    List<State> stateList = this.getState();
    // When the object has no current state, this returns null rather than an empty list, so
    // callers must handle both null and empty results.
    if (stateList == null || stateList.size() == 0) {
      return null;
    }
    List<Action> actionList = new ArrayList<Action>();
    List authedActions = this.getStateBo().getAuthedActions(this);
    if (authedActions != null) {
      actionList.addAll(authedActions);
    }
    return actionList;
  }

  @JSONField(serialize = false)
  public List<State> getAllState() {

    StateReader sr = SpringUtil.getBeansByType(StateReader.class);
    List<StateMachine> smList = sr.getDoStateMachines(this.getDoClassName());
    List<State> allState = new ArrayList<State>();

    if (smList != null) {

      for (StateMachine sm : smList) {

        allState.addAll(sm.getStates());
      }

      return allState;
    }
    return allState;
  }

  @SuppressWarnings("unchecked")
  @JSONField(serialize = false)
  protected StateBo getStateBo() throws LavaException {

    try {
      return (StateBo) this.getLavaBo();
    } catch (Exception e) {
      throw new LavaException("init bo class" + this.getBoQualifiedIntfName(), e);
    }
  }
}
