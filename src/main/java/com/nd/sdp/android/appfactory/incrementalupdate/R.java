package com.nd.sdp.android.appfactory.incrementalupdate;

import com.nd.sdp.imapp.fix.Hack;

public final class R {
    public R(){if(false){System.out.println(Hack.class);}}public static final class id {
        public id(){if(false){System.out.println(Hack.class);}}public static final int wb_content = 0x7f0f0293;
    }
    public static final class string {
        public string(){if(false){System.out.println(Hack.class);}}public static final int app_name = 0x7f080222;
    }
}
