/*
 * Supplies a FansoutServer proxy from HttpUtils for the 'Fansout/' segment, and declares no
 * request methods of its own.
 */
package com.cymedor.qlsc.http.server;

import com.cymedor.qlsc.http.HttpUtils;

public interface FansoutServer {

    class Builder {
        public static FansoutServer getServer() {
            return HttpUtils.getInstance().getServer(FansoutServer.class, "Fansout/");
        }
    }

}
