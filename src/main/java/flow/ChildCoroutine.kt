package flow

/** A scope coroutine (kotlinx's internal ScopeCoroutine): the flow context check looks through it to its parent. */
interface ChildCoroutine
