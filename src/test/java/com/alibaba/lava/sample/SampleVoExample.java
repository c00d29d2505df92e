/*
 * Adds nothing to LavaExample; SampleVoMapper pairs it with SampleVo as its example type.
 */
package com.alibaba.lava.sample;

import com.alibaba.lava.base.LavaExample;

public class SampleVoExample extends LavaExample {
}
