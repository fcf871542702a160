package com.nd.slp.activroom.network;

import com.nd.sdp.slp.sdk.network.bean.SlpSystemConfig;

/**
 * A system configuration (configs/{config_key}); the same document as the SDK's SlpSystemConfig.
 */
public class ConfigBean extends SlpSystemConfig {
}
