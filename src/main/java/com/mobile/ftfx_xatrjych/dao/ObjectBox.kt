/*
 * Holds the single ObjectBox store, which init must build from the application context before
 * boxStore is read.
 */
package com.mobile.ftfx_xatrjych.dao

import android.content.Context

import com.mobile.ftfx_xatrjych.dao.entity.MyObjectBox

import io.objectbox.BoxStore

object ObjectBox {
    lateinit var boxStore: BoxStore
        private set

    fun init(context: Context) {
        boxStore = MyObjectBox.builder()
            .androidContext(context.applicationContext)
            .build()
    }
}
