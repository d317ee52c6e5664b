/*
 * Holds a content id, a content type and a device, all fixed at construction and read only through
 * getters. Unlike DrmPlaybackInfoRequest, it carries no program id, DRM type or license type.
 */
package com.selsatia.golive.data.model.drm;

import com.selsatia.golive.model.Device;

public class DrmTokenRequest {

    private String contentId;
    private String contentType;
    private Device deviceInfo;

    public DrmTokenRequest(String contentId, String contentType, Device deviceInfo) {
        this.contentId = contentId;
        this.contentType = contentType;
        this.deviceInfo = deviceInfo;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public Device getDeviceInfo() {
        return deviceInfo;
    }

}
