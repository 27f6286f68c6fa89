/*
 * Supplies a new CompositeDisposable on every call, so no caller shares one.
 */
package com.cylerex.master.ui.main

import io.reactivex.disposables.CompositeDisposable

internal object CompositeDisposableProvider : () -> CompositeDisposable {
    override fun invoke() = CompositeDisposable()
}
