/*
 * Abstract main-thread dispatcher base that adds nothing to MainDispatcher.
 */
package app.mainthread

import app.dispatch2.MainDispatcher

abstract class MainDispatcherBase : MainDispatcher()
