/*
 * Business interface that hands out the next sequence value for a type and declares a checked
 * Exception for when no value can be obtained.
 */
package com.alibaba.lava.lavasequence;

import com.alibaba.lava.base.LavaBo;
import com.alibaba.lava.dal.lavasequence.LavaSequence;
import com.alibaba.lava.dal.lavasequence.LavaSequenceExample;

public interface LavaSequenceBo extends LavaBo<LavaSequence, LavaSequenceExample> {

    Long incrementAndGet(String type) throws Exception;

}
