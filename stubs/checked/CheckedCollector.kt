// Stand-in for a coroutine library's safe collector: emits only in its context and until released.
package checked

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import stream.ValueCollector

class CheckedCollector(private val collector: ValueCollector, private val context: CoroutineContext) : ValueCollector {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Collector used after release" }
        check(coroutineContext == context) { "Emission from another context" }
        collector.emit(value)
    }

    fun release() {
        released = true
    }
}
