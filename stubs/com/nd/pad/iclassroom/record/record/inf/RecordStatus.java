package com.nd.pad.iclassroom.record.record.inf;

/**
 * Stand-in (the pad classroom recorder's states): the recording ended at its time limit, or was
 * stopped.
 */
public enum RecordStatus {
    STATUS_END,
    STATUS_STOP
}
