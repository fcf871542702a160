/*
 * Document types tied to int codes 0 to 2. valueOf(int) turns a code back into a constant, and
 * value() reads the code out.
 */
package com.nd.android.slp.teacher.constant;

/**
 * 文档类型
 */
public enum EDocumentType {
	Document(0),
	ThreeScreen(1),
	ImageGroup(2);

	private int value;
	
	private EDocumentType(int value) {
		this.value = value;
	}
	
	/**
	 * This overloads the built-in valueOf(String) by parameter type. A code outside 0 to 2, such
	 * as 3 or -1, returns null rather than throwing, so callers must check the result.
	 */
	public static EDocumentType valueOf(int value) {   
	    switch (value) {   
	    case 1:   
	        return ThreeScreen;   
	    case 2:   
	        return ImageGroup;   
	    case 0:   
	        return Document;   
	    default:   
	        return null;   
	    }   
	}   

    public int value() {   
        return this.value;   
    } 
}
