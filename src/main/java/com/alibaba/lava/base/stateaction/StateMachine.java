/*
 * Maps the status values held in one property of a data object to their State definitions, as
 * built from XML by StateReader.
 */
package com.alibaba.lava.base.stateaction;

import com.alibaba.rock.util.ReflectionUtil;

import java.util.List;

/**
 * 状态机：描述DO的状态属性和各状态及Action之间的映射，由XML配置读入.
 */
public class StateMachine {

    private String propertyName;

    private List<State> states;

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public List<State> getStates() {
        return states;
    }

    public void setStates(List<State> states) {
        this.states = states;
    }

    public State getState(String status) {
        // Status matching ignores case; with no match the result is null.
        for (State state : this.states) {
            if (state.getStatus().equalsIgnoreCase(status)) {
                return state;
            }
        }
        return null;
    }

    /**
     * 从DO对象中取出当前的状态属性值,然后取到DO对应的那个state.
     * 
     * @param doObject
     * @return
     */
    public State getState(Object doObject) {
        // The configured property is read through ReflectionUtil's getter lookup and cast to
        // String, then matched as a status.
        String propVal = (String) ReflectionUtil.invokeGetter(doObject, propertyName);
        return getState(propVal);
    }
}
