/*
 * Stores bytes first-in first-out in a fixed array, with readIndex and writeIndex wrapping to zero
 * at capacity. size is what tells a full buffer from an empty one when the two indexes are equal.
 * Each method that reads or changes the indexes or size locks on the instance. Bulk reads and
 * writes return how many bytes they moved, which can be fewer than asked.
 */
package unnamed;

public class RingBuffer {
    public final int capacity;
    public final byte[] buffer;

    public int size;
    public int writeIndex;
    public int readIndex;

    public RingBuffer() {
        this(8192);
    }

    public RingBuffer(int capacity) {
        this.capacity = capacity;
        buffer = new byte[capacity];
    }

    public synchronized int getSize() {
        return size;
    }

    public int getCapacity() {
        return capacity;
    }

    public synchronized void clear() {
        size = 0;
        writeIndex = 0;
        readIndex = 0;
    }

    public synchronized int getFreeSpace() {
        return capacity - size;
    }

    public int readByte() {
        synchronized (this) {
            if (size != 0) {
                byte ret = buffer[readIndex];
                readIndex = (readIndex + 1) % capacity;
                size--;
                // Masking gives 0 to 255, so -1 can only mean empty.
                return ret & 0xFF;
            }
        }

        return -1;
    }

    public int readInto(byte[] bytes) {
        return readRange(bytes, 0, bytes.length);
    }

    public synchronized int readRange(byte[] bytes, int offset, int length) {
        if (size == 0) return 0;

        // When readIndex is behind writeIndex the data is one block ending at writeIndex;
        // otherwise it runs to the array end and wraps. Example: capacity 8, readIndex 6,
        // writeIndex 3, size 5, length 10 copies 2 bytes, wraps, copies 3 from index 0, leaves
        // readIndex 3 and returns 5.
        int maxRead = readIndex >= writeIndex ? capacity : writeIndex;
        int canRead = Math.min(maxRead - readIndex, length);

        System.arraycopy(buffer, readIndex, bytes, offset, canRead);

        readIndex += canRead;

        if (readIndex == capacity) {
            int copyLeft = Math.min(length - canRead, writeIndex);

            if (copyLeft > 0) {
                System.arraycopy(buffer, 0, bytes, offset + canRead, copyLeft);
            } else {
                readIndex = 0;
                size -= canRead;
                return canRead;
            }
            readIndex = copyLeft;

            canRead += copyLeft;
        }

        size -= canRead;
        return canRead;
    }

    public synchronized int peekByte() {
        return size > 0 ? buffer[readIndex] & 0xFF : -1;
    }

    public int write(byte[] bytes) {
        return writeRange(bytes, 0, bytes.length);
    }

    public synchronized int writeRange(byte[] bytes, int offset, int length) {
        if (size == capacity) return 0;

        // Example: capacity 8, writeIndex 6, readIndex 2, size 4, writing 5 bytes puts 2 at the
        // end and only 2 at the front before readIndex, so 4 is returned and the last byte is not
        // stored.
        int maxWrite = writeIndex < readIndex ? readIndex : capacity;
        int canWrite = Math.min(maxWrite - writeIndex, length);

        System.arraycopy(bytes, offset, buffer, writeIndex, canWrite);

        writeIndex += canWrite;

        if (writeIndex == capacity) {
            int copyLeft = Math.min(length - canWrite, readIndex);

            if (copyLeft > 0) {
                System.arraycopy(bytes, offset + canWrite, buffer, 0, copyLeft);
            } else {
                writeIndex = 0;
                size += canWrite;
                return canWrite;
            }
            writeIndex = copyLeft;

            canWrite += copyLeft;
        }
        size += canWrite;
        return canWrite;
    }

    public boolean writeByte(byte b) {
        synchronized (this) {
            if (size != capacity) {
                buffer[writeIndex] = b;
                writeIndex = (writeIndex + 1) % capacity;
                size++;
                return true;
            }
        }
        return false;
    }

    public synchronized byte[] getBuffer() {
        // Returns the backing array itself, not a copy.
        return buffer;
    }

    public synchronized int getReadIndex() {
        return readIndex;
    }

    public synchronized int getWriteIndex() {
        return writeIndex;
    }

    public synchronized int skip(int bytes) {
        // Asking to skip more than is stored skips only what is stored and returns that count.
        if (bytes > size) bytes = size;

        readIndex = (readIndex + bytes) % capacity;

        size -= bytes;

        return bytes;
    }
}
