/*
 * Request body for the playback-info call: DataService passes it to BasApiData.drmPlaybackInfo,
 * and Retrofit's Gson converter serializes its fields to JSON. All six values are fixed in the
 * constructor and can only be read through getters.
 */
package com.selsatia.golive.data.model.drm;

import com.selsatia.golive.model.Device;

public class DrmPlaybackInfoRequest {

    private String contentId;
    private String programId;
    private String contentType;
    private Device deviceInfo;
    private String drmType;
    private String licenseType;

    /**
     * Arguments are stored without checks. A null one is left out of the JSON, because the Gson
     * built in DataService does not enable serializeNulls.
     */
    public DrmPlaybackInfoRequest(String contentId, String programId, String contentType, Device deviceInfo, String drmType, String licenseType) {
        this.contentId = contentId;
        this.programId = programId;
        this.contentType = contentType;
        this.deviceInfo = deviceInfo;
        this.drmType = drmType;
        this.licenseType = licenseType;
    }

    public String getContentId() {
        return contentId;
    }

    public String getProgramId() {
        return programId;
    }

    public String getContentType() {
        return contentType;
    }

    public Device getDeviceInfo() {
        return deviceInfo;
    }

    public String getDrmType() {
        return drmType;
    }

    public String getLicenseType() {
        return licenseType;
    }
}
