/*
 * State business object that grants privilege for every action, leaving only the action lookup and
 * the state check to reject a doAction call.
 */
package com.alibaba.lava.base.stateaction;

import com.alibaba.lava.base.LavaExample;
import com.alibaba.lava.base.LavaMapper;

public class LAStateBoImpl<D extends StatefulDo, K extends LavaMapper<D, E>, E extends LavaExample> extends AbstractStateBoImpl<D, K, E> {

    @Override
    public boolean hasActionPrivilege(Action act) {

        return true;
    }


}
