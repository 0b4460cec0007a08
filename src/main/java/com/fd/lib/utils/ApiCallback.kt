package com.fd.lib.utils

import unnamed.LifecycleBoundData

/** A callback bound to a lifecycle owner for a LifeScopeTask: unnamed.LifecycleBoundData. */
typealias ApiCallback<T> = LifecycleBoundData<T>
