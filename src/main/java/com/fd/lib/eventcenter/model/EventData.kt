/*
 * ObjectBox entity wrapping one Event and its ExtraContext in to-one relations, plus fixed
 * envelope fields.
 */
package com.fd.lib.eventcenter.model

import com.fd.lib.eventcenter.EventCenter
import com.google.gson.annotations.JsonAdapter
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.relation.ToOne
import unnamed.Id
import unnamed.RuntimeFieldAnnotation
import io.objectbox.annotation.Unique
import kotlin.jvm.Transient

@Entity
class EventData() {

    @Id
    @Unique
    var _id: Long = 0

    @RuntimeFieldAnnotation
    var isRemoved: Boolean = false//加入删除标记

    /**
     * Marked transient so Gson leaves this field out of serialized output.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    var `when`: Long = 0
    /**
     * Read once, at construction time, from EventCenter, so EventCenter must be set up before any
     * EventData is built.
     */
    val app: String? = EventCenter.getInstance().config.contextHolder.getAid()
    val platform: String? = "android"
    val what: String? = "user_trace"
    val who: String? = "client"

    /**
     * Stays -1 until update runs. The first update makes it 0.
     */
    var retry_times: Int = -1

    @JsonAdapter(ToOneSerializer::class)
    lateinit var data: ToOne<Event>

    @JsonAdapter(ToOneSerializer::class)
    lateinit var context: ToOne<ExtraContext>

    /**
     * Runs before the secondary constructor's body, so both relations exist before their targets
     * are set.
     */
    init {
        data = ToOne(this, EventData_.data)
        context = ToOne(this, EventData_.context)
    }

    constructor(eventContext: ExtraContext, event: Event) : this() {
        this.context.target = eventContext
        this.data.target = event
    }

    fun update() {
        this.retry_times++
        this.`when` = System.currentTimeMillis()
    }
}
