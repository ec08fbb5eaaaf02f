/*
 * Yields referents lazily: hasNext skips cleared references and holds on to the next live referent
 * until next hands it out.
 */
package com.ralrelix.sdk.util;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** Iterates the referents of a list of weak references, skipping those already collected. */
public class WeakReferenceIterator<T> implements Iterator<T> {
    private final Iterator<WeakReference<T>> refs;
    /**
     * A strong hold on the next referent, so it cannot be collected between hasNext and next.
     */
    private T next;

    public WeakReferenceIterator(List<WeakReference<T>> refs) {
        this.refs = refs.iterator();
    }

    @Override
    public boolean hasNext() {
        // For [A, cleared, B], the first call holds A. After next, the loop skips the cleared
        // entry and reaches B.
        while (next == null && refs.hasNext()) {
            next = refs.next().get();
        }
        return next != null;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        T result = next;
        // Cleared so that the following hasNext advances instead of returning the same element
        // again.
        next = null;
        return result;
    }
}
