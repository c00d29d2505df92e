/*
 * Runs each test inside the Spring context built from sample-context.xml, binding a fresh mock
 * request to the thread before the test and unbinding it afterwards. This makes request-bound data
 * such as the AES key available during the test and keeps it from leaking into the next one.
 */
package com.alibaba.lava.sample;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Runs each test inside a request, in the example's Spring context.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:sample-context.xml")
public abstract class SampleRequestSupport {

    @Before
    public void bindRequest() {
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest()));
    }

    @After
    public void unbindRequest() {
        RequestContextHolder.resetRequestAttributes();
    }
}
