/*
 * Outcome tags for Resource: Repository sets SUCCESS per emission and THROWABLE on error.
 */
package com.cylerex.translate.framework

enum class Status {
  SUCCESS,
  THROWABLE
}
