package com.nd.smartcan.appfactory;

import android.content.Context;

/**
 * Stand-in (app-factory host): the running application.
 */
public interface IApfApplication {
    Context getApplicationContext();
}
