/*
 * Stand-in for the iFlytek MSC SDK (vendor SDK, not served by a registry): one evaluation result.
 */
package com.iflytek.cloud;

public class EvaluatorResult {
    private final String resultString;

    EvaluatorResult(String resultString) {
        this.resultString = resultString;
    }

    /** The result XML (see SpeechEvaluator). */
    public String getResultString() {
        return resultString;
    }
}
