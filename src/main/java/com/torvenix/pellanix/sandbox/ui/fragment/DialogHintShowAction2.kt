package com.torvenix.pellanix.sandbox.ui.fragment

//空回调，不做任何处理
val hintShowAction2 = {

}
