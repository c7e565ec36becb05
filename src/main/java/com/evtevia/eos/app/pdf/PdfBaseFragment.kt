/*
 * Open BaseFragment subclass with no members of its own, left open for other classes to extend.
 */
package com.evtevia.eos.app.pdf

import com.evtevia.eos.base.BaseFragment

open class PdfBaseFragment : BaseFragment()
