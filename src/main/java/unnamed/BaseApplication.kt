package unnamed

import android.app.Application
import com.solneto.xbqsdk.XbqSdk
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The app's Application base: hands XbqSdk the application and holds the application-wide
 * component, where hilt-android's activity and fragment managers find it.
 */
open class BaseApplication : Application(), GeneratedComponentManager<Any> {
    private val component by lazy { AppComponent(ApplicationContextModule(this)) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        XbqSdk.app = this
    }
}
