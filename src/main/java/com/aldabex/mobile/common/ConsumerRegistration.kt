/*
 * Turns a listener-based state holder into values sent on a producer channel. Each non-null update
 * is forwarded, and the listener stays attached until the channel closes.
 */
package com.aldabex.mobile.common

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import unnamed.DataConsumer
import unnamed.StateHolder3

suspend fun ProducerScope<Any>.registerConsumer(flow: StateHolder3<Any?>) {
  val consumer = DataConsumer(fun(it: Any?) {
    (it)?.let {
      // trySend never suspends, so a value that cannot be accepted right away is not sent.
      trySend(it)
    }
  })
  flow.addListener(consumer)
  // Suspends until the channel closes, then detaches the consumer so nothing more is sent.
  this@registerConsumer.awaitClose {
    flow.removeListener(consumer)
  }
}
