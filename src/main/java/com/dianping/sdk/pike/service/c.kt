package com.dianping.sdk.pike.service

import androidx.lifecycle.ViewModel

/**
 * Lifecycle's ViewModelProvider under the short name the code gives it here (c): a store, the
 * factory that makes a missing view model, and the creation extras; g returns the view model kept
 * under a key, made by the factory the first time.
 */
class c(
    private val store: HashMap<String, ViewModel>,
    private val factory: (kotlin.reflect.KClass<*>) -> ViewModel,
    private val extras: androidx.lifecycle.viewmodel.CreationExtras,
) {
    /**
     * The factory runs at most once per key; a later call with another class under the same key
     * returns the first model.
     */
    fun g(key: String, modelClass: kotlin.reflect.KClass<*>): ViewModel = store.getOrPut(key) { factory(modelClass) }
}
