package com.nd.pad.iclassroom.record.record.inf;

/**
 * Stand-in (the pad classroom recorder's status listener): whether the file was written, and the
 * recording's end.
 */
public interface RecordStatusListener {
    void onFileMake(boolean made);

    void onStatusChange(RecordStatus status);
}
