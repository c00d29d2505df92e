/*
 * Declares nothing itself; LavaMapper's methods apply here typed to SampleVo and SampleVoExample.
 */
package com.alibaba.lava.sample;

import com.alibaba.lava.base.LavaMapper;

public interface SampleVoMapper extends LavaMapper<SampleVo, SampleVoExample> {
}
