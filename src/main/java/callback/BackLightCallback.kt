package callback

import com.kingja.loadsir.callback.Callback
import com.torvenix.pellanix.basecommons.R

/**
 * LoadSir page: a light page while loading, with a back bar (ids backLayout, backImg) that
 * LoadStatusHelper shows and wires to finish the activity.
 */
class BackLightCallback : Callback() {
    override fun onCreateView(): Int = R.layout.loadsir_back_light
}
