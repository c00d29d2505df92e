/*
 * Records each action it is told of as the operate code, a colon and the result, in order, so
 * tests can read the last entry; the list is returned as is and never cleared.
 */
package com.alibaba.lava.sample;

import com.alibaba.lava.base.stateaction.ActionListener;
import com.alibaba.lava.base.stateaction.ActionParam;
import com.alibaba.lava.base.stateaction.ActionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps "code:result" of every action it hears of.
 */
public class SampleActionListener implements ActionListener {

    private final List<String> handled = new ArrayList<String>();

    @Override
    public void handleAction(ActionParam actionParam, ActionResult aResult) {
        handled.add(actionParam.getOperateCode() + ":" + aResult);
    }

    public List<String> getHandled() {
        return handled;
    }
}
