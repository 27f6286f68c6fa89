/*
 * Lets one observer act on a value once, while other readers can still see it.
 */
package com.cylerex.master.utils.event;

/**
 * LiveData payload that is consumed once: getContentIfNotHandled returns the content on the first
 * call and null after it; peekContent always returns it.
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        // The flag flips on the first call only, so a null content reads the same as one already
        // handled.
        hasBeenHandled = true;
        return content;
    }

    public T peekContent() {
        return content;
    }
}
