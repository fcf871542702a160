package com.nd.android.common.widget.recorder.library;

public final class R
{
    public R()
    {
    }
    public static final class color
    {
        public static final int audio_record_bg_cancel_text = 2131623997;

        public color()
        {
        }
    }
    public static final class drawable
    {
        public static final int audio_record_bg_cancel_text = 2130837599;
        public static final int audio_record_bg_recording_popup = 2130837600;
        public static final int audio_record_cancel_arrow = 2130837601;
        public static final int audio_record_default_play = 2130837602;
        public static final int audio_record_phone_hint = 2130837603;
        public static final int audio_record_playing_01 = 2130837604;
        public static final int audio_record_playing_02 = 2130837605;
        public static final int audio_record_playing_03 = 2130837606;
        public static final int audio_record_volume_1 = 2130837607;
        public static final int audio_record_volume_2 = 2130837608;
        public static final int audio_record_volume_3 = 2130837609;
        public static final int audio_record_volume_4 = 2130837610;
        public static final int audio_record_volume_5 = 2130837611;
        public static final int audio_record_volume_6 = 2130837612;
        public static final int audio_record_volume_7 = 2130837613;

        public drawable()
        {
        }
    }
    public static final class id
    {
        public static final int ivCancel = 2131690135;
        public static final int llMobileHint = 2131690133;
        public static final int tvMoveFingerHint = 2131690136;
        public static final int tvReleaseHint = 2131690137;
        public static final int tvRemaining = 2131690132;
        public static final int volume_view = 2131690134;

        public id()
        {
        }
    }
    public static final class layout
    {
        public static final int audio_record_popup = 2130968683;

        public layout()
        {
        }
    }
    public static final class string
    {
        public static final int audio_record_failed = 2131232909;
        public static final int audio_record_file_not_exist = 2131231479;
        public static final int audio_record_file_null = 2131231480;
        public static final int audio_record_finger_move_to_cancel = 2131231481;
        public static final int audio_record_finger_release_to_cancell = 2131231482;
        public static final int audio_record_no_record_permission = 2131233047;
        public static final int audio_record_oper_cancel = 2131231483;
        public static final int audio_record_too_long = 2131231484;
        public static final int audio_record_too_short = 2131231485;

        public string()
        {
        }
    }
}
