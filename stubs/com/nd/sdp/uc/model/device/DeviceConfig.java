package com.nd.sdp.uc.model.device;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in (sign-in component): how the devices of an app are limited: who unbinds a device
 * (0 an administrator, else the user) and whom to contact.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceConfig {
    @JsonProperty("unbind_type")
    private int unbindType;
    @JsonProperty("create_user_id")
    private long createUserId;
    @JsonProperty("admin_contact")
    private String adminContact;

    public int getUnbindType() {
        return unbindType;
    }

    public long getCreateUserId() {
        return createUserId;
    }

    public String getAdminContact() {
        return adminContact;
    }
}
