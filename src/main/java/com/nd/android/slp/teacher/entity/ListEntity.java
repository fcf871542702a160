/*
 * Carries one public total field and nothing else; Serializable.
 */
package com.nd.android.slp.teacher.entity;

import java.io.Serializable;

public class ListEntity  implements Serializable {
	public int total;

	public ListEntity() {
	}

}
