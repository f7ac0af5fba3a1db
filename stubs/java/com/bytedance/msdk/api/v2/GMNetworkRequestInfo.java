// Stand-in for the GroMore v2 network request info base type.
package com.bytedance.msdk.api.v2;

public class GMNetworkRequestInfo {
}
