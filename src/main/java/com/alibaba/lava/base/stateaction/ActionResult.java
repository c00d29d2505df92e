/*
 * The outcomes an action call reports: Success, or why it did not run.
 */
package com.alibaba.lava.base.stateaction;

/**
 * Action执行结果。
 */
public enum ActionResult {
    Success, CannotFindBizObj, CannotFindAction, NoPrivilege, ErrorStateAction
}
