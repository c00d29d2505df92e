/*
 * Fills a Toast's text from the "exception" i18n module. The toast code gets the ERROR_CODE_
 * prefix to form the key, so code "1001" becomes "ERROR_CODE_1001". When text parameters are
 * present, the looked-up message is used as a MessageFormat pattern.
 */
package com.alibaba.lava.common;

import com.alibaba.lava.util.I18nUtil;
import com.alibaba.rock.exception.toast.Toast;
import com.alibaba.rock.exception.toast.ToastRenderer;

import java.text.MessageFormat;

import org.springframework.beans.factory.annotation.Autowired;

public class ToastRendererByDB implements ToastRenderer {

    public static final String ERROR_CODE_PREFIX = "ERROR_CODE_";

    public static final String DEFAULT_ERROR_KEY = "ERROR_CODE_00000000";


    @Autowired
    private I18nUtil i18nUtil;

    protected String getToastKey(String code) {
        return ERROR_CODE_PREFIX + code;
    }

    @Override
    public void renderToast(Toast toast) {
        String textKey = getToastKey(toast.getCode());
        String text = I18nUtil.getMsg("exception", textKey);
        Object[] textParams = toast.getTextParams();
        // Formatting is skipped for null or empty parameters, so in that case the message is set
        // exactly as stored, with braces and quotes left untouched.
        if (textParams != null && textParams.length > 0) {
            toast.setText(new MessageFormat(text).format(textParams));
        } else {
            toast.setText(text);
        }
    }
    
    @Override
    public Toast getDefaultToast() {
        Toast toast = new Toast("BIZ_ERROR");
        toast.setText(I18nUtil.getMsg("exception", DEFAULT_ERROR_KEY));
        return toast;
    }
}
