// Stand-in: a small source replacement for the player SDK of the app's maker, com.selsatia.client.integrationlayer (outside code that no registry serves); only the members the app calls.
package com.selsatia.client.integrationlayer.api;

import java.util.Map;

public class DrmKeyRequestData {
    private String licenseServerUrl;
    private Map<String, String> headers;
    private Map<String, String> queryParams;
    private long licenseExpiration;

    public String getLicenseServerUrl() {
        return licenseServerUrl;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    public long getLicenseExpiration() {
        return licenseExpiration;
    }

    public void setLicenseServerUrl(String licenseServerUrl) {
        this.licenseServerUrl = licenseServerUrl;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setQueryParams(Map<String, String> queryParams) {
        this.queryParams = queryParams;
    }

    public void setLicenseExpiration(long licenseExpiration) {
        this.licenseExpiration = licenseExpiration;
    }
}
