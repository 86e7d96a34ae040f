package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * The queue goes to the superclass. d is kept for the check in c.
 */
class p(
    queue: r90,
    @JvmField val d: o
) : LockFreeLinkedListNode.a(queue) {
    override fun c(affected: Any?): dd0? {
        val node = affected as LockFreeLinkedListNode?
        return if (d.l()) null else d2.i
    }
}
