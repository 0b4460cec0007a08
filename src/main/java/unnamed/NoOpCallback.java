/*
 * Subscriber whose callbacks all do nothing; it reports no pending work and gives back no
 * subscription.
 */
package unnamed;

/**
 * No-op implementation of Subscriber
 */
public class NoOpCallback<T> implements Subscriber<T> {

	@Override
	public void onOpen() {
	}
	
	@Override
	public boolean hasPending() {
		return false;
	}

	@Override
	public void onItem(T data) {
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void onError() {
	}

	@Override
	public FileListFilter getSubscription() {
		return null;
	}

	@Override
	public void onClose() {

	}
}
