/*
 * Calls the function directly and drops its result; the receiver scope is not used.
 */
package com.aldabex.mobile.common

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runFunction(function: () -> Any?) {
  function.invoke()
}
