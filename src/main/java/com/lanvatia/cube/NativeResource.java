/*
 * Describes one offline resource. The superclass holds a directory, null at first, and a name
 * taken from coreType.getType(). CoreExecutor fills the directory from the configured root and
 * checks that the directory joined with the name exists as a directory.
 */
package com.lanvatia.cube;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.output.FileResource;

/**
 * 离线评测资源：一种评测类型的资源目录（资源根目录下以类型命名，如 cn.word.score），以及可选的语言模型目录
 */
public class NativeResource extends FileResource {
    private final CoreType coreType;
    private String lmResDir;
    private String lmResName;

    public NativeResource(CoreType coreType) {
        super(null, coreType.getType());
        this.coreType = coreType;
    }

    public CoreType getCoreType() {
        return coreType;
    }

    public String getLmResDir() {
        return lmResDir;
    }

    public String getLmResName() {
        return lmResName;
    }

    /**
     * Sets the language-model directory and name together as a pair.
     */
    public void setLmRes(String lmResDir, String lmResName) {
        this.lmResDir = lmResDir;
        this.lmResName = lmResName;
    }
}
