/*
 * Wraps one result for LiveData: SUCCESS carries the value in any, while THROWABLE carries the
 * error and leaves any null.
 */
package com.cylerex.translate.framework

data class Resource<T>(val status: Status, val any: T? = null, val throwable: Throwable? = null) {
    companion object {

        fun <T> success(any: T) =
            Resource(status = Status.SUCCESS, any = any)

        fun <T> throwable(throwable: Throwable) =
            Resource<T>(status = Status.THROWABLE, throwable = throwable)
    }
}
