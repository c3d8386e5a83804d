// Stand-in for com.aliyun.player.source.StsInfo (Aliyun player SDK): a holder of temporary STS
// credentials and their region.
package com.aliyun.player.source;

import java.io.Serializable;

/**
 * Holds STS credentials and region as plain fields; no setter checks or transforms its value.
 */
public class StsInfo implements Serializable {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String region;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
