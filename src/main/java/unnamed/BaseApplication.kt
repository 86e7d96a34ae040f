package unnamed

import android.app.Application
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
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
        // Every list's load-more shows this footer; without one SmartRefreshLayout never loads more.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }
}
