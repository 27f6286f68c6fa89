/*
 * Function object that creates a fresh CompositeDisposable on each call.
 */
package com.cylerex.master.ui.main

import io.reactivex.disposables.CompositeDisposable

private object CompositeDisposableProvider : () -> CompositeDisposable {
    override operator fun invoke() = CompositeDisposable()
}
