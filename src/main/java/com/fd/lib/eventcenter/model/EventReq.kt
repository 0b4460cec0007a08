/*
 * Wraps a list of EventData records in a single data field.
 */
package com.fd.lib.eventcenter.model

data class EventReq(val data: List<EventData>)
