package com.alibaba.citrus.service.pipeline;

/**
 * Stand-in for the web framework's pipeline context, handed to each valve.
 */
public interface PipelineContext {

    void invokeNext() throws Exception;

    void breakPipeline(int levels);
}
