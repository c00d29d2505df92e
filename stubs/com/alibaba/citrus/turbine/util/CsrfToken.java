package com.alibaba.citrus.turbine.util;

import java.util.UUID;

import javax.servlet.http.HttpSession;

/**
 * Stand-in for the web framework's CSRF token: one random token, kept in the session.
 */
public class CsrfToken {

    private static final String SESSION_KEY = "_csrf_token_long_live";

    public static String getLongLiveTokenInSession(HttpSession session) {
        String token = (String) session.getAttribute(SESSION_KEY);
        if (token == null) {
            token = UUID.randomUUID().toString();
            session.setAttribute(SESSION_KEY, token);
        }
        return token;
    }
}
