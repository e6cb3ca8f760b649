/*
 * Guards a cache kept by the Logger base with one StampedLock: puts, removals and clears take the
 * write lock, while lookups try an optimistic read first and fall back to a read lock. An entry
 * found expired is re-checked and removed under the write lock, and removal listeners are notified
 * only after that lock is released. Hit and miss counters change only when the caller asks for
 * recording.
 */
package cache2;

import iterators.SnapshotIterator;

import java.util.Iterator;
import java.util.concurrent.locks.StampedLock;

public abstract class LockedCache<K, V> extends Logger<K, V> {
  public static final long VERSION = 1L;

  public final StampedLock lock = new StampedLock();

  @Override
  public void put(K key, V value, long expiresAtNanos) {
    long stamp = lock.writeLock();
    try {
      insert(key, value, expiresAtNanos);
    } finally {
      lock.unlockWrite(stamp);
    }
  }

  @Override
  public V get(K key, boolean remove) {
    return lookup(key, remove, true);
  }

  @Override
  public Iterator<Entry<K, V>> entryIterator() {
    // The snapshot is built from entries() while the read lock is held; wrapping it in an
    // EntryIterator happens after unlocking.
    long stamp = lock.readLock();
    SnapshotIterator snapshotIterator;
    try {
      Iterator<Entry<K, V>> runtimeIterator = entries();
      snapshotIterator = new SnapshotIterator<>(runtimeIterator);
    } finally {
      lock.unlockRead(stamp);
    }
    return new EntryIterator<>(snapshotIterator);
  }

  @Override
  public void clear() {
    long stamp = lock.writeLock();
    try {
      map.clear();
    } finally {
      lock.unlockWrite(stamp);
    }
  }

  @Override
  public boolean containsKey(K key) {
    return lookup(key, false, false) != null;
  }

  @Override
  public final int size() {
    long stamp = lock.writeLock();
    try {
      return count();
    } finally {
      lock.unlockWrite(stamp);
    }
  }

  public final V lookup(K key, boolean remove, boolean recordMiss) {
    // If a writer took the lock between the stamp and validate, the unlocked findEntry result may
    // be inconsistent, so it is redone under a read lock.
    long stamp = lock.tryOptimisticRead();
    Entry<K, V> entry = findEntry(key);
    if (!lock.validate(stamp)) {
      stamp = lock.readLock();

      try {
        entry = findEntry(key);
      } finally {
        lock.unlockRead(stamp);
      }
    }

    if (entry == null) {
      if (recordMiss) {
        misses.increment();
      }
      return null;
    }

    if (!entry.isExpired()) {
      if (recordMiss) {
        hits.increment();
      }
      return entry.readValue(remove);
    }

    // The entry was seen expired without exclusion, so getOrExpire re-reads it under the write
    // lock, since another thread may have refreshed or removed it meanwhile.
    return getOrExpire(key, recordMiss);
  }

  public final V getOrExpire(K key, boolean recordMiss) {
    Entry<K, V> removedEntry;

    long stamp = lock.writeLock();
    try {
      Entry<K, V> entry = findEntry(key);

      if (entry == null) {
        return null;
      }
      if (!entry.isExpired()) {
        if (recordMiss) {
          hits.increment();
        }
        return entry.currentValue();
      }

      removedEntry = removeEntry(key);
    } finally {
      lock.unlockWrite(stamp);
    }

    if (removedEntry != null) {
      notifyRemoval(removedEntry.key, removedEntry.value);
    }
    return null;
  }

  @Override
  public void remove(K key) {
    Entry<K, V> removedEntry;

    long stamp = lock.writeLock();
    try {
      removedEntry = removeEntry(key);
    } finally {
      lock.unlockWrite(stamp);
    }

    if (removedEntry != null) {
      notifyRemoval(removedEntry.key, removedEntry.value);
    }
  }
}
