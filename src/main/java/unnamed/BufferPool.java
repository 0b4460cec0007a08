/*
 * Hands out fixed-size SizedBytes allocations from a stack of free entries, makes new byte arrays
 * when the stack is empty and takes returned entries back onto it. Any initial entries are all
 * slices of one shared backingBuffer. allocatedCount counts entries handed out, and availableCount
 * is the stack height in availableAllocations. Lowering the target with setTargetBufferSize, or
 * calling reset when trimOnReset is set, runs trim, which drops free entries beyond what the
 * target still needs but keeps backing-buffer slices. Mutating methods synchronize on the pool,
 * and both release paths call notifyAll.
 */
package unnamed;

import java.util.Arrays;

/** Pooled allocator for buffers */
@Immutable3
public final class BufferPool implements Allocator {

    /** Extra slots beyond the initial buffers */
    public static final int EXTRA_SLOTS = 100;
    
    public final int allocationSize;
    @Nullable2
    public final byte[] backingBuffer;
    public SizedBytes[] availableAllocations;
    public final boolean trimOnReset;

    public int availableCount;
    public int allocatedCount;
    public int targetBufferSize;

    public BufferPool(boolean trimOnReset, int allocationSize) {
        this(trimOnReset, allocationSize, 0);
    }

    public BufferPool(boolean trimOnReset, int allocationSize, int numInitialBuffers) {
        Assertions.checkArgument(allocationSize > 0);
        Assertions.checkArgument(numInitialBuffers >= 0);
        this.trimOnReset = trimOnReset;
        this.allocationSize = allocationSize;
        this.availableCount = numInitialBuffers;
        // The array holds every initial slice plus EXTRA_SLOTS more; allocate doubles it once
        // allocatedCount exceeds its length.
        availableAllocations = new SizedBytes[numInitialBuffers + EXTRA_SLOTS];
        if (numInitialBuffers > 0) {
            backingBuffer = new byte[numInitialBuffers * allocationSize];
            for (int i = 0; i < numInitialBuffers; i++) {
                // Slice i starts at byte i * allocationSize, so with allocationSize 64 and three
                // buffers the offsets are 0, 64 and 128 in one 192-byte array.
                availableAllocations[i] = new SizedBytes(backingBuffer, i * allocationSize);
            }
        } else {
            backingBuffer = null;
        }
    }

    @Override
    public synchronized int getTotalBytes() {
        return allocatedCount * allocationSize;
    }

    @Override
    public synchronized void release(SizedBytes sizedBytes) {
        // Pushes the returned entry onto the free stack; allocatedCount drops so getTotalBytes
        // counts only entries still handed out.
        availableAllocations[availableCount++] = sizedBytes;
        allocatedCount--;
        notifyAll();
    }

    @Override
    public synchronized void trim() {
        // Example: a target of 1000 bytes at 256 per allocation rounds up to 4; with 1 allocated,
        // at most 3 free entries are kept.
        int targetAllocations = Assertions2.ceilDiv(targetBufferSize, allocationSize);
        // Cannot trim below 0 available items!
        targetAllocations = Math.max(0, targetAllocations - allocatedCount);
        if (targetAllocations >= availableCount) {
            // We're already at or below the target.
            return;
        }
        if (backingBuffer != null) {
            // Special case: As we have a backing buffer, we only need to nullify references that
            // don't belong to it.
            int lowIndex = 0;
            int highIndex = availableCount - 1;
            // Two-pointer partition that moves backing-buffer slices to the front and other arrays
            // to the back, swapping when a non-backing entry sits low and a backing one sits high;
            // slices are kept because they share one array.
            while (lowIndex <= highIndex) {
                SizedBytes lowArc = Assertions.checkNotNull(availableAllocations[lowIndex]);
                if (lowArc.data == backingBuffer) {
                    lowIndex++;
                } else {
                    SizedBytes highArc = Assertions.checkNotNull(availableAllocations[highIndex]);
                    if (highArc.data == backingBuffer) {
                        availableAllocations[lowIndex++] = highArc;
                        availableAllocations[highIndex--] = lowArc;
                    } else {
                        highIndex--;
                    }
                }
            }
            // lowIndex now points to the first array not backed by backingBuffer.
            targetAllocations = Math.max(targetAllocations, lowIndex);
            // Raising the target to lowIndex keeps every backing slice even when the byte target
            // asked for fewer entries.
            if (targetAllocations >= availableCount) {
                // There aren't enough non-backing-buffer allocations to trim.
                return;
            }
        }
        // Nulls the dropped slots so those arrays can be collected; slots at or above
        // availableCount end up null.
        Arrays.fill(availableAllocations, targetAllocations, availableCount, null);
        availableCount = targetAllocations;
    }

    @Override
    public synchronized void releaseList(@Nullable2 Allocator.AllocationNode allocationNode) {
        while (allocationNode != null) {
                // Walks the linked nodes, pushing each node's bytes and decrementing
                // allocatedCount once per node; a null head releases nothing but still notifies.
                availableAllocations[availableCount++] = allocationNode.getSizedBytes();
            allocatedCount--;
            allocationNode = allocationNode.next();
        }
        notifyAll();
    }

    @Override
    public synchronized SizedBytes allocate() {
        allocatedCount++;
        SizedBytes allocation;
        if (availableCount > 0) {
            // Pops the top free entry and clears its slot so the stack keeps no stale reference.
            allocation = Assertions.checkNotNull(availableAllocations[--availableCount]);
            availableAllocations[availableCount] = null;
        } else {
            // With no free entry a new array is made; the free-stack array doubles when
            // allocatedCount exceeds its length, so every outstanding entry has a slot to be
            // released into.
            allocation = new SizedBytes(new byte[allocationSize], /* offset= */ 0);
            int newAllocationCount = allocatedCount;
            if (newAllocationCount > availableAllocations.length) {
                availableAllocations = Arrays.copyOf(
                        availableAllocations, availableAllocations.length * 2);
            }
        }
        return allocation;
    }

    @Override
    public int getAllocationSize() {
        return allocationSize;
    }

    public synchronized void reset() {
        // With trimOnReset false, reset leaves the pool untouched.
        if (trimOnReset) {
            setTargetBufferSize(0);
        }
    }

    public synchronized void setTargetBufferSize(int targetBufferSize) {
        // Only a lowered target trims; raising it just records the value, and free entries grow
        // only through release.
        boolean targetWasReduced = targetBufferSize < this.targetBufferSize;
        this.targetBufferSize = targetBufferSize;
        if (targetWasReduced) {
            trim();
        }
    }
}
