// Stand-in for a coroutine library's cold flow body: emits its values in order.
package producers

import stream.ValueCollector

open class ValueProducer(private vararg val values: Any?) {
    open suspend fun collectTo(collector: ValueCollector) {
        for (value in values) collector.emit(value)
    }
}
