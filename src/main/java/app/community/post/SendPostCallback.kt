/*
 * Adapts a string result from a ResultCallback into a call to
 * CommunitySendPostActivity.dispatchUploadBridge. It forwards the activity and eleven Ref holders
 * captured when the callback was built. Ref holders are shared mutable boxes, so values written
 * through them by either side are seen by the other.
 */
package app.community.post

import com.torvenix.community.ui.activity.CommunitySendPostActivity

import kotlin.jvm.internal.Ref

import app.download.ResultCallback

class SendPostCallback(
        val callbackRef: Ref.ObjectRef<*>,
        val activity: CommunitySendPostActivity,
        val tag: Ref.BooleanRef,
        val titleRef: Ref.ObjectRef<*>,
        val textRef: Ref.ObjectRef<*>,
        val hintRef: Ref.ObjectRef<*>,
        val labelRef: Ref.ObjectRef<*>,
        val extraTag: Ref.BooleanRef,
        val extraFlag: Ref.BooleanRef,
        val extraValue: Ref.BooleanRef,
        val extraName: Ref.BooleanRef,
        val extraOption: Ref.BooleanRef
    ) : ResultCallback {
        override fun onResult(result: Any?) {
            // The cast is unchecked until run time. A null or non-String result throws here, and
            // dispatchUploadBridge is never reached.
            val resultMap = result as String
            CommunitySendPostActivity.dispatchUploadBridge(
                callbackRef = callbackRef,
                activity = activity,
                tag = tag,
                titleRef = titleRef,
                textRef = textRef,
                hintRef = hintRef,
                labelRef = labelRef,
                extraTag = extraTag,
                extraFlag = extraFlag,
                extraValue = extraValue,
                extraName = extraName,
                extraOption = extraOption,
                resultMap = resultMap
            )
        }
    }
