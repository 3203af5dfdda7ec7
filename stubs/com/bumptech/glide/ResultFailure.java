// Stand-in for a minified helper that wraps a failure as a coroutine result.
package com.bumptech.glide;

import kotlin.ResultKt;

public class ResultFailure {
    public static Object create(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
