package com.alibaba.citrus.service.pipeline;

/**
 * Stand-in for the web framework's pipeline valve.
 */
public interface Valve {

    void invoke(PipelineContext pipelineContext) throws Exception;
}
