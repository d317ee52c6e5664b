/*
 * Maps server errors to a fixed set of codes, and codes to localised messages. getError turns an
 * Answer's error code string into a Codes constant. getMessage builds a string resource name from
 * a constant, so each constant's message comes only from the resource named after it.
 */
package com.selsatia.golive.model;

import android.content.Context;
import android.content.res.Resources;

import com.selsatia.golive.data.service.Answer;

import java.util.Locale;

public class Error {

    public enum Codes {
        ACCESS_DENIED, ACCOUNT_LOCKED, CAN_NOT_RENEW_D2G_LICENSE, CAN_NOT_START_DOWNLOAD_IN_CELLULAR_NETWORK,
        CONTEGO_SYSTEM_ERROR, DEVICE_LIMIT_EXCEEDED, DEVICE_REMOVAL_EXCEEDED, EVENT_IS_FINISHED,
        EVENT_NO_LONGER_AVAILABLE, INVALID_INPUT, LOGIN_FORM_EMPTY_BAS, LOGIN_FORM_EMPTY_FIELD,
        NOT_AUTHENTICATED, NOT_ENOUGH_SPACE, NO_CONNECTION, RESOURCE_NOT_FOUND, SERVER_LOGIN_ERROR,
        SERVER_NOT_REACHABLE, SYSTEM_ERROR, TV_GUIDE_CAN_NOT_SET_REMINDER, TV_GUIDE_CAN_NOT_UNSUBSCRIBE,
        UNSPECIFIED_ERROR, WRONG_PASSWORD
    }

    /**
     * The answer's error code by name; a null answer, no error or an unknown code give UNSPECIFIED_ERROR.
     */
    public static Codes getError(Answer answer) {
        try {
            // valueOf needs an exact, case-sensitive match. "WRONG_PASSWORD" gives WRONG_PASSWORD,
            // but "wrong_password" falls through to the catch.
            return Codes.valueOf(answer.getError().getCode());
        } catch (RuntimeException e) {
            return Codes.UNSPECIFIED_ERROR;
        }
    }

    /**
     * The string resource error_&lt;code in lower case&gt;, else error_unspecified_error.
     */
    public static String getMessage(Context context, Codes code) {
        Resources res = context.getResources();
        String name = (code == null ? Codes.UNSPECIFIED_ERROR : code).name().toLowerCase(Locale.ROOT);
        int id = res.getIdentifier("error_" + name, "string", context.getPackageName());
        // getIdentifier returns 0 when no resource has that name.
        if (id == 0) {
            id = res.getIdentifier("error_unspecified_error", "string", context.getPackageName());
        }
        return context.getString(id);
    }
}
