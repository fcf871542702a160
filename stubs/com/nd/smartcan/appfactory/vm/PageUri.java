package com.nd.smartcan.appfactory.vm;

import com.nd.smartcan.appfactory.utils.ProtocolUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (app-factory host): a page address, {@code protocol://component.id/page?k=v}.
 */
public class PageUri {
    private final String pageUrl;
    private final String protocol;
    private final String componentId;
    private final String pageName;
    private final Map<String, String> param = new LinkedHashMap<String, String>();

    public PageUri(String pageUrl) {
        this.pageUrl = pageUrl;
        int schemeEnd = pageUrl.indexOf("://");
        protocol = schemeEnd < 0 ? "" : pageUrl.substring(0, schemeEnd);
        String rest = schemeEnd < 0 ? pageUrl : pageUrl.substring(schemeEnd + 3);
        int query = rest.indexOf('?');
        String path = query < 0 ? rest : rest.substring(0, query);
        int slash = path.indexOf('/');
        componentId = slash < 0 ? path : path.substring(0, slash);
        pageName = slash < 0 ? "" : path.substring(slash + 1);
        if (query >= 0) {
            for (String pair : rest.substring(query + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    param.put(pair.substring(0, eq), pair.substring(eq + 1));
                } else if (!pair.isEmpty()) {
                    param.put(pair, "");
                }
            }
        }
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getProtocol() {
        return protocol;
    }

    /** The component's id: namespace and name, as the address's host gives them. */
    public String getPlugin() {
        return componentId;
    }

    public String getPageName() {
        return pageName;
    }

    /** The parameters as the address gives them, still URI-encoded. */
    public Map<String, String> getParam() {
        return param;
    }

    public String getParamHaveURLDecoder(String key) {
        return ProtocolUtils.UriDecode(param.get(key));
    }
}
