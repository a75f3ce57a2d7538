package com.jingling.common.app

import android.app.Application

/**
 * The host app's Application, set by the app when it starts.
 */
object AppContext {
    var application: Application? = null
}
