package unnamed

import com.just.agentweb.AgentWeb

/** The app's calls into the globe page (index.html). */
class JsBridge(val agentWeb: AgentWeb) {

    /** Centres the globe on the point. */
    fun moveTo(longitude: Double, latitude: Double) {
        agentWeb.jsAccessEntrace.callJs("moveTo($longitude,$latitude);")
    }
}
