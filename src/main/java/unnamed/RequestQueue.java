/*
 * Links QueuedRequest objects into a first-in first-out chain through next. enqueue appends at
 * tail, and executeNext calls request() on head without unlinking it.
 */
package unnamed;

public class RequestQueue {

    public QueuedRequest head;
    public QueuedRequest tail;

    public void enqueue(QueuedRequest qr) {

        if (head == null) {
            head = qr;
        }

        if (tail != null) {
            tail.next = qr;
        }

        tail = qr;
    }

    public void executeNext() {
        head.request();
    }

}
