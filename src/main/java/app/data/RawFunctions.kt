package app.data

import rx.Observable
import rx.functions.Func1

/*
 * The shared mappers of app.di (ServiceResponseMapper, UserMapper, ...) are untyped Func1s: each
 * instance picks its mapping by id, so their input and output types are fixed by the call site.
 * These overloads let the repositories hand them to the operators with the types of that call.
 */

@Suppress("UNCHECKED_CAST")
internal fun <T> Observable<T>.onErrorResumeNext(handler: Func1<*, *>): Observable<T> =
        onErrorResumeNext(handler as Func1<Throwable, Observable<out T>>)

@Suppress("UNCHECKED_CAST")
internal fun <T, R> Observable<T>.flatMap(mapper: Func1<*, *>): Observable<R> =
        flatMap(mapper as Func1<T, Observable<out R>>)

@Suppress("UNCHECKED_CAST")
internal fun <T, R> Observable<T>.map(mapper: Func1<*, *>): Observable<R> =
        map(mapper as Func1<T, R>)
