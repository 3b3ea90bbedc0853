// Stand-in for the WeChat open SDK (see IWXAPI): an authorisation request.
package com.tencent.mm.sdk.modelmsg;

public class SendAuth {
    public static class Req {
        public String scope;
        public String state;
    }
}
