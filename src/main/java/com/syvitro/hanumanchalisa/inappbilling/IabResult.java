package com.syvitro.hanumanchalisa.inappbilling;

/**
 * The outcome of an in-app billing operation: its response code and message.
 */
public class IabResult {
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
