/*
 * Generic holder for a code, an optional message and optional data.
 */
package com.cylerex.master.repository.room.model

open class BaseModel<T>(var code: Int = 0,
                   var msg: String? = null,
                   var data: T? = null
)
