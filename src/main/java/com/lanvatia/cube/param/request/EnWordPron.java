/*
 * Reuses the EnWordScore setup and then replaces the core type with en_word_pron, even when a null
 * RefText made the parent constructor return early.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.RefText;

/**
 * English word pron score.
 */
public class EnWordPron extends EnWordScore {

	public EnWordPron(String refText) {
		super(refText);
		setCoreType(CoreType.en_word_pron);
	}
	public EnWordPron(RefText refText){
		super(refText);
		setCoreType(CoreType.en_word_pron);
	}
}
