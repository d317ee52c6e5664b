/*
 * Gson maps the access_token and refresh_token JSON keys to these fields.
 */
package com.selsatia.golive.model;

import com.google.gson.annotations.SerializedName;

public class BasToken {
    @SerializedName("access_token")
    public String token;
    @SerializedName("refresh_token")
    public String refreshToken;
}
