/*
 * Fragment base that makes itself the current fragment of MainActivity once its view exists, and
 * makes subclasses decide how to handle back presses.
 */
package com.kr.hsz.watch.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.kr.hsz.watch.MainActivity

abstract class BaseFragment : Fragment() {

    /**
     * The host is resolved on first access; the cast throws if the host is not MainActivity.
     */
    open val mainActivity by lazy { activity as MainActivity }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity.currentFragment = this
    }

    abstract fun onBackPressed(): Boolean
}
