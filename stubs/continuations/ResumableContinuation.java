// Stand-in for a coroutine library's cancellable continuation over a waiting coroutine.
package continuations;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public class ResumableContinuation {
    private final Continuation<Object> continuation;

    public ResumableContinuation(Continuation<Object> continuation) {
        this.continuation = continuation;
    }

    /** result is a value or a failure made by ResultKt.createFailure. */
    public void resumeResult(Object result) {
        continuation.resumeWith(result);
    }

    public void cancelWith(Throwable cause) {
        CancellationException e = new CancellationException("Continuation canceled");
        e.initCause(cause);
        continuation.resumeWith(ResultKt.createFailure(e));
    }
}
