package com.nd.android.component.mafnet;

public final class R
{
    public R()
    {
    }
    public static final class string
    {
        public static final int app_name = 2131231266;

        public string()
        {
        }
    }
}
