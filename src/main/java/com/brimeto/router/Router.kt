package com.brimeto.router

/** The router under the package name its Kotlin callers import. */
typealias Router = unnamed.Router
