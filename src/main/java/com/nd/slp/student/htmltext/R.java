package com.nd.slp.student.htmltext;

public final class R {

	public R() {
	}

	public static final class drawable {

		static {
			htmltext_image_error=0x7f020747;
		}

		public drawable() {
		}
		public static final int htmltext_image_loading=0x7f020748;
		public static final int htmltext_image_error;

	}

	public static final class string {
		public static final int app_name=0x7f080222;

		public string() {
		}
	}

	public static final class id {
		public static final int dataBinding=0x7f0f001c;
		public static final int onAttachStateChangeListener=0x7f0f0030;
		public static final int onDateChanged=0x7f0f0031;
		public static final int textWatcher=0x7f0f0066;

		public id() {
		}
	}

}
