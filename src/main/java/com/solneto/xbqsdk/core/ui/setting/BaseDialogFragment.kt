package com.solneto.xbqsdk.core.ui.setting

import androidx.fragment.app.DialogFragment

/**
 * The SDK's dialog base: a plain DialogFragment; each dialog builds its own Dialog.
 */
abstract class BaseDialogFragment : DialogFragment()
