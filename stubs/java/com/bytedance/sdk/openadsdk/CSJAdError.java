// Stand-in for the Pangle (CSJ) ad error.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    CSJAdError() {
    }
}
