/*
 * Video file types with int codes 1 to 3. valueOf(int) maps a code back to a constant, and value()
 * reads the code out.
 */
package com.nd.android.slp.teacher.constant;

/**
 * 视频文件类型
 */
public enum EVideoFileType {
	FlashFile(1),
	MP4File(2),
	MP3File(3);
	
	private int value;
	
	private EVideoFileType(int value) {
		this.value = value;
	}
	
	/**
	 * A code of 0 or anything above 3 returns null, whereas Enum.valueOf(String) would throw for
	 * an unknown name.
	 */
	public static EVideoFileType valueOf(int value) {   
	    switch (value) {   
	    case 2:   
	        return MP4File;   
	    case 3:   
	        return MP3File;   
	    case 1:   
	        return FlashFile;   
	    default:   
	        return null;   
	    }   
	}   

    public int value() {   
        return this.value;   
    } 
}
