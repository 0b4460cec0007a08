/*
 * Wraps a lambda as a Play services OnSuccessListener, passing each result straight through.
 */
package com.fd.mod.login.third

import com.google.android.gms.tasks.OnSuccessListener

class SuccessListenerAdapter(
    private val callback: (Any?) -> Unit,
) : OnSuccessListener<Any> by OnSuccessListener({ result -> callback(result) })
