// Stand-in for a minified helper that wraps a failure as a coroutine result.
package com.bumptech.glide;

import kotlin.ResultKt;

public class c_2 {
    public static Object g(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
