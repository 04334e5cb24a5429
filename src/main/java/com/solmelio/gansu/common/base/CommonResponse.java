package com.solmelio.gansu.common.base;

/**
 * Base of every response; _success tells whether the answer arrived and parsed.
 */
public class CommonResponse {
    /**
     * This stays false on a failed call, because parse then returns an instance that was never
     * marked.
     */
    public boolean _success;

    public void set_success(boolean _success) {
        this._success = _success;
    }
}
