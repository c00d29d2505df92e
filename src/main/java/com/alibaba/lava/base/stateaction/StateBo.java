/*
 * Extends the CRUD contract with running a named action on an object and with listing the actions
 * the current user may run on it.
 */
package com.alibaba.lava.base.stateaction;

import com.alibaba.lava.base.LavaBo;
import com.alibaba.lava.base.LavaExample;
import com.alibaba.lava.common.LavaException;

import java.util.List;

/**
 * 业务对象的Bo接口，在原有的CRUD基础上增加了Action和状态机相关的方法。
 * 某个业务对象会有多种状态。对每一种状态，会有一种或者多种Action
 */
public interface StateBo<T extends StatefulDo, E extends LavaExample> extends LavaBo<T, E> {

    ActionResult doAction(ActionParam actionParam) throws LavaException;

    /**
     * 取得当前用户可以操作的所有Action，取决于实例各个状态下对应的权限。
     * 
     * @param dataObject
     * @return
     * @throws LavaException
     */
    List<Action> getAuthedActions(T dataObject) throws LavaException;
}
