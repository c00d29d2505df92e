package com.alibaba.rock.exception.toast;

/**
 * Stand-in for the maker's toast: a message code, its parameters and the rendered text.
 */
public class Toast {

    private final String   code;
    private final Object[] textParams;
    private String         text;

    public Toast(String code, Object... textParams) {
        this.code = code;
        this.textParams = textParams;
    }

    public String getCode() {
        return code;
    }

    public Object[] getTextParams() {
        return textParams;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
