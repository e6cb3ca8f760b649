/*
 * Declares a fragment with no layout or behavior of its own; its factory returns a new instance
 * carrying an empty arguments Bundle.
 */
package com.torvenix.pellanix.usercenter.ui.fragment.user

import android.os.Bundle
import androidx.fragment.app.Fragment

class UpdateEmailFragment : Fragment(){

    companion object{
        @JvmField
        val factory = Factory()
    }


    class Factory constructor(){
        fun newInstance():UpdateEmailFragment{
            val args = Bundle()
            val fragment = UpdateEmailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
