package com.nd.social3.org;

import java.util.List;

/**
 * Stand-in (maker's organisation service): the nodes from a user up to the root.
 */
public class NodePath {
    private final List<NodeInfo> path;

    public NodePath(List<NodeInfo> path) {
        this.path = path;
    }

    public List<NodeInfo> getPath() {
        return path;
    }
}
