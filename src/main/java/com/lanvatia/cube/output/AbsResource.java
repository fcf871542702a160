/*
 * Base for output results, keeping the Format that subclasses read and set through protected
 * accessors.
 */
package com.lanvatia.cube.output;

/**
 * 抽象结果
 * 
 */
public abstract class AbsResource {

	protected Format format;

	public AbsResource() {
	}

	protected Format getFormat() {
		return format;
	}

	protected void setFormat(Format format) {
		this.format = format;
	}

}
