package com.nd.smartcan.datatransfer;

/**
 * Stand-in (maker's data transfer): the one transfer service, set up once with its configuration.
 */
public final class DataTransfer {
    private static final DataTransfer INSTANCE = new DataTransfer();
    private DataTransferConfiguration mConfiguration;

    private DataTransfer() {
    }

    public static DataTransfer getInstance() {
        return INSTANCE;
    }

    public void init(DataTransferConfiguration configuration) {
        mConfiguration = configuration;
    }
}
