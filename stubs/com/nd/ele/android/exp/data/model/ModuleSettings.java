package com.nd.ele.android.exp.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.Map;

/**
 * Stand-in (maker's e-learning exam player): which functions (types) of an e-learning project are open.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModuleSettings {
    @JsonProperty("type_status")
    private Map<String, Boolean> typeStatus;

    /** Whether the function of the type is open; unknown types are closed. */
    public boolean isTypeStatusOpen(String type) {
        return typeStatus != null && Boolean.TRUE.equals(typeStatus.get(type));
    }
}
