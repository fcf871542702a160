/*
 * Two constants whose getvalue returns 0 and 1 respectively.
 */
package com.lanvatia.cube.pattern;

public enum robust {
	robust0(0), robust1(1);
	private int value;

	public int getvalue() {
		return this.value;
	}

	private robust(int value) {
		this.value = value;
	}
}
