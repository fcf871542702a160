package com.nd.hy.android.commons.util.device;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (maker's e-learning commons): the user agent the app's requests carry, the system's
 * followed by the products the app adds.
 */
public class UserAgentUtils {
    private static final List<Product> PRODUCTS = new ArrayList<Product>();

    /** A product token: name[/version] [(comment)]. */
    public static class Product {
        private final String text;

        public Product(String name) {
            this(name, null, null);
        }

        public Product(String name, String version, String comment) {
            text = name + (version == null ? "" : "/" + version) + (comment == null ? "" : " " + comment);
        }

        @Override
        public String toString() {
            return text;
        }
    }

    public static synchronized void putProduct(Product product) {
        PRODUCTS.add(product);
    }

    public static synchronized String get() {
        StringBuilder agent = new StringBuilder(String.valueOf(System.getProperty("http.agent", "Android")));
        for (Product product : PRODUCTS) {
            agent.append(' ').append(product);
        }
        return agent.toString();
    }
}
