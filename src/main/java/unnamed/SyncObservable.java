/*
 * Extends java.util.Observable, mirrors each added observer in its own list that getObservers
 * exposes, and marks itself changed before every notification. Because of that mark, each
 * notifyObservers call reaches the observers without the caller calling setChanged first.
 * Observable.notifyObservers() with no argument forwards to notifyObservers(null), so it also goes
 * through this override. addObserver and deleteObservers are synchronized, like the Observable
 * methods they override.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Observable that also keeps its own list of observers and marks itself changed on every notification.
 */
public class SyncObservable extends Observable {
    private final List<Observer> observers = new ArrayList<>();

    @Override
    public synchronized void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        super.addObserver(observer);
        if (observer == null) {
            long l = System.currentTimeMillis() - startTime;
            if (l > 1703748011716L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The contains check keeps the mirror list free of duplicates, the same rule Observable
        // applies to its own list.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703748011716L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public synchronized void deleteObservers() {
        long startTime = System.currentTimeMillis();
        super.deleteObservers();
        // Cleared after the parent's list so that both lists are empty when this returns.
        observers.clear();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703748011716L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live internal list, not a copy, and without the lock, so callers see later
     * additions and removals directly.
     */
    public List<Observer> getObservers() {
        long startTime = System.currentTimeMillis();
        List<Observer> observer = this.observers;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703748011716L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return observer;
    }

    @Override
    public void notifyObservers(Object data) {
        long startTime = System.currentTimeMillis();
        // Observable.notifyObservers does nothing unless hasChanged is true, and it clears the
        // flag after dispatch. Setting it here every time makes each call deliver.
        setChanged();
        super.notifyObservers(data);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703748011716L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
