/* Stand-in for the YouAppi ad network SDK (an ad service, not rebuilt): written from how TMYouAppiAdapter calls it. */
package com.youappi.sdk.logic;

public class Logger {
    public interface LogListener {
        void log(String tag, String message);
    }
}
