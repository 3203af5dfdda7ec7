// Stand-in for a coroutine library's flow collector.
package stream

interface ValueCollector {
    suspend fun emit(value: Any?)
}
