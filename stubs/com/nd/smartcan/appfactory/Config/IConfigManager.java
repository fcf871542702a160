package com.nd.smartcan.appfactory.Config;

import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;

/**
 * Stand-in (app-factory host): the settings of the components and of the app.
 */
public interface IConfigManager {
    IConfigBean getComponentConfigBean(String componentId);

    /** The service addresses of a component; here they stand with its other properties. */
    IConfigBean getServiceBean(String componentId);

    ProtocolConstant.ENV_TYPE getEnvironment();
}
