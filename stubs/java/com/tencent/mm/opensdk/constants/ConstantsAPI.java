// Stand-in for the WeChat open SDK's constants: only the pay response type.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
