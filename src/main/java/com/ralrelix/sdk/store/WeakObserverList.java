package com.ralrelix.sdk.store;

import com.ralrelix.sdk.util.WeakReferenceIterator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Utility for managing a list of weak callback references.
 * An ArrayList is used to keep the callbacks in the order they were added.

 * @param <T> the type of listener.
 */
public class WeakObserverList<T> implements Iterable<T> {
    
    /**
     * Holds only weak references, so a listener that nobody else references can be collected
     * without being removed.
     */
    public List<WeakReference<T>> listeners = new ArrayList<WeakReference<T>>();

    /**
     * Add a non-null listener to the list.
     */
    public synchronized void addListener(T o) {
        if (o != null) {
            listeners.add(new WeakReference<T>(o));
            // Fires only when the list moves from empty to one entry; stale references left in the
            // list can prevent this.
            if (listeners.size() == 1){
                onFirstListener();
            }
        }
    }

    /** Remove the specified listener from the list. Non-referenced listeners found before it
     * are removed as well.
     */
    public synchronized void removeListener(T o) {
        // An empty list never calls onLastListener, so each remove on an empty list is a no-op.
        if (this.listeners.size() > 0) {
            for (ListIterator<WeakReference<T>> listIterator = listeners.listIterator(); listIterator.hasNext();) {
                WeakReference<T> ref = listIterator.next();
                T t = ref.get();
                // Matches by identity, not equals; only the first occurrence is removed, and
                // collected entries after it stay.
                if (t == o) {
                    listIterator.remove();
                    break;
                } else if (t == null) {
                    listIterator.remove();
                }
            }
            if (listeners.size() == 0){
                onLastListener();
            }
        }
    }

    @Override
    public synchronized Iterator<T> iterator() {
        // Iteration walks the live list; the lock covers only creating the iterator, not its use.
        return new WeakReferenceIterator<>(listeners);
    }

    /** Sub-classes can "hook" this callback to perform work when the first listener is added. */
    public void onFirstListener(){

    }

    /** Sub-classes can "hook" this callback to perform work when the last listener is removed. */
    public void onLastListener(){

    }
}
