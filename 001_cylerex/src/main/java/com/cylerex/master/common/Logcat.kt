package com.cylerex.master.common

class Logcat {
    companion object {
        /**
         * This tag is used when the caller omits tag. Because msg has no default, it must be
         * passed by name in that case, as in d(msg = "...").
         */
        private const val DEFAULT_TAG = "STS_LOG"

        /**
         * @param tag       标签
         * @param msg       打印的信息
         * @param throwable 异常信息
         */
        public fun d(
            tag: String = DEFAULT_TAG,
            msg: String,
            throwable: Throwable? = null
        ) {
        }
    }
}
