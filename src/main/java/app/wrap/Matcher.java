/*
 * Declares the low-level writes a PendingResult relies on: three boolean-returning conditional
 * updates that take an expected and a new value, and two plain setters on a ThreadNode. The three
 * constructors ignore their arguments, so subclasses carry all the state.
 */
package app.wrap;

import logging.LogStringBuilder;

import sync.CallbackNode;
import sync.PendingResult;
import sync.ThreadNode;

// Compare-and-set style updates on a pending result and its nodes.
public abstract class Matcher
{
    public Matcher() {}

    public Matcher(LogStringBuilder header) {}

    public Matcher(Object o) {
    }

    public abstract boolean compareAndSetCallbacks(PendingResult owner, CallbackNode expected, CallbackNode update);

    public abstract boolean compareAndSetResult(PendingResult owner, Object expected, Object update);

    public abstract boolean compareAndSetThreads(PendingResult owner, ThreadNode expected, ThreadNode update);

    public abstract void setNext(ThreadNode node, ThreadNode next);

    public abstract void setThread(ThreadNode node, Thread thread);
}
