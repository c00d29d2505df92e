/*
 * Declares the sample's Bo as a StateBo over SampleVo and its example.
 */
package com.alibaba.lava.sample;

import com.alibaba.lava.base.stateaction.StateBo;

public interface SampleBo extends StateBo<SampleVo, SampleVoExample> {
}
