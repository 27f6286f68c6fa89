/*
 * Result wrapper: SUCCESS fills any, THROWABLE fills throwable, and each factory leaves the other
 * field null.
 */
package com.cylerex.translate.framework

data class Resource<out T>(val status: Status, val any: T? = null, val throwable:Throwable? = null) {

  companion object {

    fun <T> success(any: T): Resource<T> = Resource(Status.SUCCESS,any)

    fun <T> throwable(throwable:Throwable): Resource<T> =   Resource(Status.THROWABLE,throwable = throwable)

}
}
