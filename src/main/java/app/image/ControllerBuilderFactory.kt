package app.image

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder

/**
 * Fresco 的图片控制器构建器
 */
object ControllerBuilderFactory {

    @JvmStatic
    fun newBuilder(): PipelineDraweeControllerBuilder = Fresco.newDraweeControllerBuilder()

    @JvmStatic
    fun newControllerBuilder(): PipelineDraweeControllerBuilder = Fresco.newDraweeControllerBuilder()
}
