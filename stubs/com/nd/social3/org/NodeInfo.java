package com.nd.social3.org;

/**
 * Stand-in (maker's organisation service): a node of the organisation tree (type "ORG" for an
 * organisation).
 */
public class NodeInfo {
    private final long nodeId;
    private final String nodeType;

    public NodeInfo(long nodeId, String nodeType) {
        this.nodeId = nodeId;
        this.nodeType = nodeType;
    }

    public long getNodeId() {
        return nodeId;
    }

    public String getNodeType() {
        return nodeType;
    }
}
