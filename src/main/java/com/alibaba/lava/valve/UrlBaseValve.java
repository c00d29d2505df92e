/*
 * Runs a subclass action only for requests whose URI matches a configured include pattern and no
 * exclude pattern. init compiles the include and exclude strings into pattern lists, so the
 * strings must be set before init runs. invoke reads the request URI, calls beforeInvoke, calls
 * invokeControl if isInControl accepts the URI, calls afterInvoke, and then hands on to the next
 * valve.
 */
package com.alibaba.lava.valve;

import com.alibaba.citrus.service.pipeline.PipelineContext;
import com.alibaba.citrus.service.pipeline.support.AbstractValve;
import com.alibaba.citrus.turbine.TurbineRunData;
import com.alibaba.citrus.turbine.util.TurbineUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 基于uri的control valve，支持通过配置excludeStr和includeStr的正则表达式，来控制请求是否由valve处理<br><br>
 * 
 * 由本基类管理HttpServletRequest和HttpServletResponse，并通过<TT>isInControl</TT>方法来判断是否拦截 ；
 * 如拦截，则调用子类的<TT>invokeControl</TT>业务方法<br>
 */

public abstract class UrlBaseValve extends AbstractValve {
    @Autowired
    protected HttpServletRequest  request;
    @Autowired
    protected HttpServletResponse response;

    /**
     * Raw regular expressions read only by init, so changing them after init does not change
     * matching.
     */
    protected String[]            includeStr;
    protected String[]            excludeStr;

    /**
     * Compiled by init; if include stays empty, isInControl returns false for every URI.
     */
    protected List<Pattern>       include  = new ArrayList<Pattern>();
    protected List<Pattern>       exclude  = new ArrayList<Pattern>();

    /*
     * (non-Javadoc)
     * @see com.alibaba.citrus.service.pipeline.Valve#invoke(com.alibaba.citrus.service.pipeline
     * .PipelineContext)
     */
    public void invoke(PipelineContext pipelineContext) throws Exception {
        TurbineRunData data = TurbineUtil.getTurbineRunData(request);
        // getRequestURI leaves out the query string, so patterns cannot test request parameters.
        String url = data.getRequest().getRequestURI();
        beforeInvoke(pipelineContext);
        // afterInvoke and invokeNext run whether or not the URI matched.
        if (isInControl(url)) {
            invokeControl(pipelineContext);
        }

        afterInvoke(pipelineContext);
        pipelineContext.invokeNext();
    }

    /**
     * 在invokeControl业务方法调用之前执行<br><br>
     */
    protected void beforeInvoke(PipelineContext pipelineContext) {

    }

    /**
     * 业务处理方法，需要由子类完成<br><br>
     * 
     * @param pipelineContext
     */
    abstract protected void invokeControl(PipelineContext pipelineContext) throws Exception;

    protected void afterInvoke(PipelineContext pipelineContext) {

    }

    /**
     * A subclass can call this from invokeControl to stop the pipeline; invoke still goes on to
     * afterInvoke.
     */
    protected void breakPippeline(PipelineContext pipeline) {
        pipeline.breakPipeline(0);
    }

    /**
     * 根据配置的正则表达式，匹配请求的uri串，判断是否执行业务valve，默认false<br>
     * 同时满足include，exclude的判定，才返回true<br><br>
     * 
     * @param uri
     * @return
     */
    protected boolean isInControl(String uri) {
        // Lower-casing here and compiling each pattern case-insensitively in init makes matching
        // case-insensitive; a pattern with upper-case literals would otherwise never match.
        uri = uri.toLowerCase();
        boolean ret = false;
        // matches() must cover the whole URI. With include "/admin/.*" and exclude
        // "/admin/login.*", "/Admin/Users" becomes "/admin/users" and returns true, while
        // "/admin/login.htm" is then excluded and returns false.
        for (Pattern pattern : include) {
            if (pattern.matcher(uri).matches()) {
                ret = true;
                break;
            }
        }

        // Exclude patterns are checked only after an include pattern has matched.
        if (ret) {
            for (Pattern pattern : exclude) {
                if (pattern.matcher(uri).matches()) {
                    ret = false;
                    break;
                }
            }
        }
        return ret;
    }

    public void init() {
        // 初始化 include
        if (includeStr != null) {
            for (int i = 0; i < includeStr.length; i++) {
                // A bad expression throws PatternSyntaxException here; calling init again appends
                // duplicate patterns, which leaves the results unchanged.
                include.add(Pattern.compile(includeStr[i], Pattern.CASE_INSENSITIVE));
            }
        }

        // 初始化 exclude
        if (excludeStr != null) {
            for (int i = 0; i < excludeStr.length; i++) {
                exclude.add(Pattern.compile(excludeStr[i], Pattern.CASE_INSENSITIVE));
            }
        }

    }

    public String[] getIncludeStr() {
        return includeStr;
    }

    /**
     * This takes effect only if it is set before init compiles the patterns.
     */
    public void setIncludeStr(String[] includeStr) {
        this.includeStr = includeStr;
    }

    public String[] getExcludeStr() {
        return excludeStr;
    }

    public void setExcludeStr(String[] excludeStr) {
        this.excludeStr = excludeStr;
    }

}
