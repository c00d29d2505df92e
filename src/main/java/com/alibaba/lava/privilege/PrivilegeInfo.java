package com.alibaba.lava.privilege;

/**
 * 当前用户的权限信息，由应用以"lavaPvgInfo"为名提供。
 */
public class PrivilegeInfo {

    /**
     * Null outside a request, as once the request attributes are reset.
     */
    private String userId;

    /** Base64编码的AES密钥 */
    private String aesKey;

    /**
     * Stands in outside a request: no user and no AES key.
     */
    public static PrivilegeInfo getDummyPrivilegeInfo() {
        return new PrivilegeInfo();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * SecurityIDUtil throws rather than encrypt when this is null.
     */
    public String getAesKey() {
        return aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }
}
