package com.selsatia.golive.cast;

import com.selsatia.golive.model.Error;

/**
 * Wraps the remote player of a Cast session.
 */
public class CastPlayerWrap {

    public interface CastDeviceLimitListener {
        void onDeviceLimitExceeded(Error.Codes code);
    }
}
