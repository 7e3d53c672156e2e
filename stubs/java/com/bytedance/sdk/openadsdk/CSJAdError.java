// Stand-in for the ad SDK (not rebuilt): init succeeds and every ad load fails with "no ad".
package com.bytedance.sdk.openadsdk;

/**
 * Keeps code and message without exposing them, whereas the SDK's error offers getCode and getMsg.
 */
public class CSJAdError {

    private final int code;
    private final String message;

    public CSJAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
