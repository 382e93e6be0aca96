package com.syvitro.hanumanchalisa.inappbilling;

/**
 * Exception thrown when something went wrong with in-app billing.
 * An IabException has an associated IabResult.
 */
public class IabException extends Exception {
    /**
     * The result this exception carries; its message also becomes the exception message.
     */
    IabResult mResult;

    public IabException(IabResult r) {
        this(r,null);
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(IabResult r, Exception cause) {
        // The result's message becomes the exception message; cause may be null.
        super(r.getMessage(), cause);
        mResult = r;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /** Returns the IAB result (error) that this exception signals. */
    public IabResult getResult() { return mResult; }
}
