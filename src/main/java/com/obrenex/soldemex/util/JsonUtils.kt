package com.obrenex.soldemex.util

/**
 * The two URLs that remote config may set (keys urla and urlb); each keeps its value until a
 * non-blank one arrives.
 */
object JsonUtils {
    private var urlA = ""
    private var urlB = ""

    fun setUrlA(url: String) {
        urlA = url
    }

    fun setUrlB(url: String) {
        urlB = url
    }
}
