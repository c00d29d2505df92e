package com.alibaba.rock.exception.toast;

/**
 * Stand-in for the maker's toast renderer.
 */
public interface ToastRenderer {

    void renderToast(Toast toast);

    Toast getDefaultToast();
}
