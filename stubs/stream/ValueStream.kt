// Stand-in for a coroutine library's flow.
package stream

interface ValueStream {
    suspend fun runSuspend(collector: ValueCollector)
}
