/*
 * Produces sequence numbers in two steps: it increments the stored value for a type through the
 * mapper, then reads that type's row back and returns its value.
 */
package com.alibaba.lava.lavasequence.impl;

import com.alibaba.lava.base.AbstractLavaBoImpl;
import com.alibaba.lava.dal.lavasequence.LavaSequence;
import com.alibaba.lava.dal.lavasequence.LavaSequenceExample;
import com.alibaba.lava.dal.lavasequence.mapper.LavaSequenceMapperExt;
import com.alibaba.lava.lavasequence.LavaSequenceBo;

import org.springframework.beans.factory.annotation.Autowired;

public class LavaSequenceBoImpl
        extends AbstractLavaBoImpl<LavaSequence, LavaSequenceMapperExt, LavaSequenceExample>
        implements LavaSequenceBo {
    @Autowired
    public void setBaseMapper(LavaSequenceMapperExt mapper) {
        this.setMapper(mapper);
    }

    @Override
    public Long incrementAndGet(String type) throws Exception {

        Integer updatedRows = this.mapper.incrementAndGet(type);

        // Zero updated rows means no row matched the type, so the method fails before the
        // read-back. The read-back takes the first row that matches the type.
        if (updatedRows == 0)
            throw new Exception("案件编号获取失败！");

        LavaSequenceExample lavaSequenceExample = new LavaSequenceExample();

        lavaSequenceExample.createCriteria().andTypeEqualTo(type);

        LavaSequence lavaSequence = selectByExample(lavaSequenceExample).get(0);

        return lavaSequence.getValue();
    }

}
