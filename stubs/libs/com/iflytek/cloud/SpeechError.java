/*
 * Stand-in for the iFlytek MSC SDK (vendor SDK, not served by a registry): an evaluation failure.
 * The message holds the description and the code.
 */
package com.iflytek.cloud;

/**
 * This stub has no getErrorCode(), unlike the SDK's SpeechError. The code survives only inside the
 * message.
 */
public class SpeechError extends Exception {
    SpeechError(int code, String description) {
        super(description + " (" + code + ")");
    }
}
