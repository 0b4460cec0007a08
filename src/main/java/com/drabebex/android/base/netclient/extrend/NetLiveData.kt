package com.drabebex.android.base.netclient.extrend

import androidx.lifecycle.MediatorLiveData

/**
 * The live result of a network request: a [MediatorLiveData] that takes the responses of the
 * requests added to it as sources.
 */
class NetLiveData<T> : MediatorLiveData<T>()
