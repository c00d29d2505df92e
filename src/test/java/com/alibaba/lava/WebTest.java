/*
 * Checks three web pieces without a container: how CustomResultGenerator wraps RPC results, how
 * CustomDateEditorRegistrar turns text into dates, and how UrlBaseValve uses the request URI to
 * decide whether to run its control step before the next valve. A recording valve logs "control"
 * and the valve after it logs "next", so each expected list shows the order of the steps.
 */
package com.alibaba.lava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.citrus.extension.rpc.RPCRequestContext;
import com.alibaba.citrus.extension.rpc.validation.ErrorContext;
import com.alibaba.citrus.extension.rpc.validation.ErrorItem;
import com.alibaba.citrus.service.pipeline.Pipeline;
import com.alibaba.citrus.service.pipeline.PipelineContext;
import com.alibaba.citrus.service.pipeline.Valve;
import com.alibaba.lava.rpc.CustomDateEditorRegistrar;
import com.alibaba.lava.rpc.CustomResultGenerator;
import com.alibaba.lava.rpc.CustomResultGenerator.GenericWebRPCResult;
import com.alibaba.lava.valve.UrlBaseValve;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.SimpleTypeConverter;
import org.springframework.mock.web.MockHttpServletRequest;

public class WebTest {

    @Test
    public void wrapsRpcResultsUnlessFlat() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        CustomResultGenerator generator = new CustomResultGenerator();

        GenericWebRPCResult ok = (GenericWebRPCResult) generator.generate("content", new RPCRequestContext(request, true), new ErrorContext());
        assertFalse(ok.isHasError());
        assertEquals("content", ok.getContent());
        assertNull(ok.getErrors());
        assertNotNull(ok.getCsrfToken());

        ErrorContext errors = new ErrorContext();
        ErrorItem item = new ErrorItem("name", "required");
        errors.addError(item);
        // A CSRF error together with a field error makes the wrapped result drop both the content
        // and the token while it lists the error.
        errors.setCSRFTokenError(true);
        GenericWebRPCResult failed = (GenericWebRPCResult) generator.generate("content", new RPCRequestContext(request, true), errors);
        assertTrue(failed.isHasError());
        assertNull(failed.getContent());
        assertNull(failed.getCsrfToken());
        assertEquals(Arrays.asList(item), failed.getErrors());

        // With the FLAT format parameter, the generator returns the content object itself,
        // unwrapped, even though errors are present.
        request.setParameter(CustomResultGenerator.RESULT_FORMAT, "FLAT");
        assertSame("content", generator.generate("content", new RPCRequestContext(request, false), errors));
    }

    @Test
    public void bindsTextToDates() throws Exception {
        SimpleTypeConverter registry = new SimpleTypeConverter();
        new CustomDateEditorRegistrar().registerCustomEditors(registry);
        // A yyyy-MM-dd string becomes the Date parsed with the same pattern, and an empty string
        // becomes null instead of failing.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2020-03-05"), registry.convertIfNecessary("2020-03-05", Date.class));
        assertNull(registry.convertIfNecessary("", Date.class));
    }

    @Test
    public void valveControlsOnlyMatchingUris() throws Exception {
        RecordingValve configured = new RecordingValve(new String[] { "/admin/.*" }, new String[] { "/admin/login.*" });
        // "/Admin/Users" matches the "/admin/.*" include, so matching ignores case; control runs,
        // then the next valve.
        assertEquals(Arrays.asList("control", "next"), configured.run("/Admin/Users"));
        // A URI that matches an exclude pattern skips control even though it also matches the
        // include.
        assertEquals(Arrays.asList("next"), configured.run("/admin/login.htm"));
        assertEquals(Arrays.asList("next"), configured.run("/home"));
        // With no patterns set, control never runs.
        assertEquals(Arrays.asList("next"), new RecordingValve(null, null).run("/admin/users"));

        RecordingValve breaking = new RecordingValve(new String[] { "/stop" }, null) {
            @Override
            protected void invokeControl(PipelineContext pipelineContext) {
                // Breaking the pipeline inside control stops it before the next valve, so nothing
                // is recorded.
                breakPippeline(pipelineContext);
            }
        };
        assertEquals(Arrays.asList(), breaking.run("/stop"));
    }

    /**
     * Drives UrlBaseValve directly: the constructor sets the patterns and then calls
     * afterPropertiesSet, as Spring would after setting properties.
     */
    private static class RecordingValve extends UrlBaseValve {
        private final List<String> calls = new ArrayList<String>();

        RecordingValve(String[] includeStr, String[] excludeStr) throws Exception {
            setIncludeStr(includeStr);
            setExcludeStr(excludeStr);
            afterPropertiesSet();
        }

        @Override
        protected void invokeControl(PipelineContext pipelineContext) {
            calls.add("control");
        }

        List<String> run(String uri) throws Exception {
            calls.clear();
            // Replaces the valve's request field with a mock for the URI; the calls list is
            // cleared and reused, so a returned list holds only until the next run.
            request = new MockHttpServletRequest("GET", uri);
            new Pipeline(this, new Valve() {
                public void invoke(PipelineContext pipelineContext) {
                    calls.add("next");
                }
            }).invoke();
            return calls;
        }
    }
}
