package events

/** sora-editor's event manager and the two events MultiTypeHolder subscribes to. */
typealias EventBus = io.github.rosemoe.sora.event.EventManager
typealias ContentEvent = io.github.rosemoe.sora.event.ContentChangeEvent
typealias StateEvent = io.github.rosemoe.sora.event.EditorAttachStateChangeEvent
