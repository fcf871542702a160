package com.nd.android.slp.teacher.entity.tag;

/**
 * Marked deprecated and has no members; new code should not use it.
 */
@Deprecated
public class TagItemInfo {
}
