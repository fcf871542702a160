package com.nd.smartcan.core.restful;

import java.io.IOException;

/**
 * Stand-in (maker's REST client): JSON text to and from objects, as ClientResource sends and reads
 * them.
 */
public class ClientResourceUtils {
    public static String turnObjectToJsonParams(Object object) throws ResourceException {
        try {
            return ClientResource.MAPPER.writeValueAsString(object);
        } catch (IOException e) {
            throw new ResourceException(-1, null, e);
        }
    }

    public static <T> T stringToObj(String json, Class<T> type) throws ResourceException {
        try {
            return ClientResource.MAPPER.readValue(json, type);
        } catch (IOException e) {
            throw new ResourceException(-1, null, e);
        }
    }
}
