/*
 * Result holder with a status plus data or a throwable; each factory fills at most one of the two
 * and leaves the other null.
 */
package com.cylerex.master.framework

data class Resource<T>(
    val status: Status, //状态
    val any: T? = null, //数据
    val throwable: Throwable? = null  //错误
) {
    companion object {
        fun <T> success(any: T?): Resource<T> {
            return Resource(Status.SUCCESS,any)
        }

        fun <T> throwable(throwable: Throwable): Resource<T> {
            return Resource(Status.THROWABLE,throwable = throwable)
        }
    }
}
