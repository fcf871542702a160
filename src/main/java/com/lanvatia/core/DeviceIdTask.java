/*
 * Runnable that, on whatever thread runs it, asks the owning service to look up the device id
 * using the context stored in the service's deviceContext field.
 */
package com.lanvatia.core;

/**
 * @file com/lanvatia/core/DeviceIdTask.java
 * @brief device id task.
 */
class DeviceIdTask implements Runnable {

    final CoreService service;
    final boolean deviceFlag;

    DeviceIdTask(CoreService service, boolean deviceFlag) {
        this.service = service;
        this.deviceFlag = deviceFlag;
    }

    @Override
    public void run() {
        if (deviceFlag) {
        }
        service.getDeviceId(service.deviceContext);
    }

}
