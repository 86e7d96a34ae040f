package unnamed

import android.view.View

// The click helpers the screens call. The "no repeat" forms ignore a tap that comes within 300 ms
// of the one before (the interval of util.click.DebouncedMenuItemClickListener).

fun View.onClick(block: () -> Unit) = setOnClickListener { block() }

fun View.click(block: () -> Unit) = setOnClickListener { block() }

fun setClickListener(view: View, block: () -> Unit) = view.setOnClickListener { block() }

fun View.clickNoRepeat(block: () -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= 300L) block()
        lastClickTime = now
    }
}

fun View.singleClick(block: () -> Unit) = clickNoRepeat(block)
