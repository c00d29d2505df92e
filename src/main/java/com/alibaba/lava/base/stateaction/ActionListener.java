/*
 * Callback run after a found action is attempted, receiving the request and its outcome.
 */
package com.alibaba.lava.base.stateaction;

public interface ActionListener {
    void handleAction(ActionParam actionParam, ActionResult aResult);
}
