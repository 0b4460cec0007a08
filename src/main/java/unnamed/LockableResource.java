/*
 * Both lock and unlock use the write side of one ReentrantReadWriteLock, so holders exclude each
 * other. The lock is reentrant, and unlock must come from the thread that holds it.
 */
package unnamed;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class LockableResource<T extends Item2>
		implements LockableCollection<T>{
	
	public final ReadWriteLock lock = new ReentrantReadWriteLock();
	@Override
	public void lock() {
		lock.writeLock().lock();
	}
	@Override
	public void unlock() {
		lock.writeLock().unlock();
	}
}
