package com.alibaba.citrus.service.pipeline;

/**
 * Stand-in for the web framework's pipeline: runs its valves in order, and none after a break.
 */
public class Pipeline {

    private final Valve[] valves;

    public Pipeline(Valve... valves) {
        this.valves = valves;
    }

    public void invoke() throws Exception {
        new PipelineContext() {
            private int     next;
            private boolean broken;

            public void invokeNext() throws Exception {
                if (!broken && next < valves.length) {
                    valves[next++].invoke(this);
                }
            }

            // Ignores levels; in Webx, values above zero also break enclosing pipelines.
            public void breakPipeline(int levels) {
                broken = true;
            }
        }.invokeNext();
    }
}
