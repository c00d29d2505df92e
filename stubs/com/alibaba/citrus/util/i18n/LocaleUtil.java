package com.alibaba.citrus.util.i18n;

import java.util.Locale;

/**
 * Stand-in for the web framework's locale utility: the locale of the current thread's context,
 * which the host sets; the JVM default until then.
 */
public class LocaleUtil {

    private static final ThreadLocal<Context> CONTEXT = new ThreadLocal<Context>();

    public static Context getContext() {
        Context context = CONTEXT.get();
        return context == null ? new Context(Locale.getDefault()) : context;
    }

    public static void setContext(Locale locale) {
        CONTEXT.set(new Context(locale));
    }

    public static class Context {
        private final Locale locale;

        private Context(Locale locale) {
            this.locale = locale;
        }

        public Locale getLocale() {
            return locale;
        }
    }
}
