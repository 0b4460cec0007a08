/*
 * Plain exception subclass that carries only a message and no cause.
 */
package com.brimeto.router

class RouteNoFoundException(msg: String) : Exception(msg) {
}
