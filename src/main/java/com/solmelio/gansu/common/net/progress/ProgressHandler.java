/*
 * A callback that requestStatus calls for each chunk read and once more when done.
 */
package com.solmelio.gansu.common.net.progress;

public class ProgressHandler {
    public interface Progress {
        interface Callback {
            void onProgress(long bytesRead, long contentLength, boolean done);
        }
    }
}
