/*
 * Binds text to java.util.Date values. Empty text sets a null value; any other text is parsed with
 * a SimpleDateFormat whose pattern starts as yyyy-MM-dd and can be replaced through setFormat. A
 * parse failure is only logged, so the earlier value stays in place.
 */
package com.alibaba.lava.rpc;

import java.beans.PropertyEditorSupport;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * a simple rpc custom date editor, default format 'yyyy-MM-dd'
 */
public class CustomDateEditor extends PropertyEditorSupport {

    private static final Logger log = LoggerFactory.getLogger(CustomDateEditor.class);
    private SimpleDateFormat    sdf = new SimpleDateFormat("yyyy-MM-dd");

    public void setFormat(String format) {
        // A null pattern keeps the current formatter rather than clearing it.
        if (format != null) {
            sdf = new SimpleDateFormat(format);
        }
    }

    @Override
    public void setAsText(String text) {
        // isEmpty is true only for null and "", so whitespace such as " " still goes to the
        // parser.
        if (StringUtils.isEmpty(text)) {
            setValue(null);
            return;
        }

        try {
            Date d = sdf.parse(text);
            setValue(d);
        } catch (Exception e) {
            // 输出error log
            log.error("error in converting date from " + text, e);
        }
    }
}
