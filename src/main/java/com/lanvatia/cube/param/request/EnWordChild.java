/*
 * Reuses the EnWordScore setup and then replaces the core type with en_word_child, even when a
 * null RefText made the parent constructor return early.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.RefText;

/**
 * child word score.
 */
public class EnWordChild extends EnWordScore {

	public EnWordChild(String refText) {
		super(refText);
		setCoreType(CoreType.en_word_child);
	}
	public EnWordChild(RefText refText){
		super(refText);
		setCoreType(CoreType.en_word_child);
	}
}
