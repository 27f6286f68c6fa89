/*
 * Generic holder pairing a status code and message with an optional payload.
 */
package com.cylerex.master.repository.room.model

open class BaseModel<T>(
    var code: Int = 0,
    var msg: String? = null,
    var data: T? = null
)
