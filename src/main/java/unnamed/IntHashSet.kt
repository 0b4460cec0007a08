/*
 * An open-addressing set of Int values. Values live in elements, and each slot has one control
 * byte in metadata, with eight bytes packed into each Long. A full slot holds the low 7 hash bits
 * (0..127), 0x80 marks an empty slot, 0xFE a deleted one, and 0xFF the sentinel after the last
 * slot. Lookups scan 8 control bytes at once with bit tricks, then compare the real values. insert
 * only reserves a slot and its control byte, so callers such as add store the value themselves.
 * Removal leaves tombstones, and growthLeft decides when growIfNeeded purges those tombstones or
 * rehashes into a larger table.
 */
package unnamed


import androidx.collection.IntSet
import androidx.annotation.IntRange
import kotlin.math.max

/**
 * 这段代码是一个 Kotlin 语言的类 IntHashSet，它是一个用于存储整数值的哈希集合。
 * 这个集合的底层实现使用了一个整型数组和控制字节数组，通过哈希函数和分组探测来实现快速的插入、删除和查询
 **/

class IntHashSet(initialCapacity: Int = 6) : IntSet() {

    /**
     * 剩余可使用的空槽数量，用于判断是否需要扩容
     */
    @JvmField
    var growthLeft = 0

    /**
     * Negative requests fail before any allocation; initCapacity receives
     * BitMaskUtil.growCapacity's result, not the raw request.
     */
    init {
        if (initialCapacity < 0) {
            "Capacity must be a positive value.".failIllegalArgument()
        }
        val capacity = BitMaskUtil.growCapacity(initialCapacity)
        initCapacity(capacity)
    }

    /**
     * 向哈希集中添加一个元素
     * @param element 元素
     * @return 是否添加成功 如果add后的集合元素个数大于add前的个数，即表示插入成功
     */
    fun add(element: Int): Boolean {
        // Comparing size before and after tells a new value from a duplicate, because insert
        // returns an existing slot without changing size.
        val oldSize = size
        val index = insert(element)
        elements[index] = element
        return size != oldSize
    }

    /**
     * 向哈希集中添加IntSet元素
     * @param elements 元素集合
     */
    fun addAll(elements: IntSet): Boolean {
        val oldSize = size
        addAllSet(elements)
        return oldSize != size
    }

    /**
     * 向哈希集中添加数组
     * @param elements 元素集合
     */
    fun addAll(elements: IntArray): Boolean {
        val oldSize = size
        addAllArray(elements)
        return oldSize != size

    }

    /**
     * 用于判断是否需要动态扩容
     */
    fun growIfNeeded() {
        // ULong products avoid Int overflow. With capacity 15 and size 11, 352 ≤ 375, so
        // tombstones are purged in place; with size 12, 384 > 375, so the table grows. A capacity
        // of 8 or less always grows.
        if (capacity > 8 && size.toULong() * 32UL <= capacity.toULong() * 25UL) {
            // 元素数不超过容量的25/32时，只将已删除槽位重置为空槽，否则扩容
            convertDeletedToEmpty()
        } else {
            // 扩容
            val newCapacity = BitMaskUtil.nextCapacity(capacity)
            rehash(newCapacity)
        }
    }


    /**
     * 清空集合
     */
    fun clear() {
        size = 0
        if (metadata !== BitMaskUtil.EMPTY_METADATA) {
            // 所有控制字节置为空(0x80)
            metadata.fill(-0x7f7f7f7f7f7f7f80L)
            // 写入哨兵控制字节(0xFF)
            val sentinelShift = (capacity and 7) shl 3
            // Example: with capacity 15, the shift is 56 into metadata[1], so the sentinel
            // occupies byte 15, right after the last slot.
            metadata[capacity shr 3] =
                metadata[capacity shr 3] and (0xFFL shl sentinelShift).inv() or (0xFFL shl sentinelShift)
        }
        // size is already 0 here, so growthLeft becomes the full threshold again.
        updateGrowthLeft()
    }

    /**
     * 向哈希集中插入一个元素
     * @param element 元素
     * @return 元素的下标
     */
    fun insert(element: Int): Int {
        // 计算哈希值
        val hashCode = h1(element.hashCode())
        // 低7位哈希，写入控制字节用于快速比对
        val groupIndex = h2(hashCode)
        // 探测步长，每轮增加8
        var onceNum = 0
        // capacity is used as an AND mask here and below, so every index wraps back into the
        // table. The bits above the low 7 pick the start, keeping it independent of the tag.
        var index = (hashCode ushr 7) and capacity
        while (true) {
            // 一次读取8个槽位的控制字节
            val shift = (index and 7) shl 3
            // Loads the 8 control bytes starting at index, which may span two Longs. When shift is
            // 0, a Long shift by 64 acts as a shift by 0, so (-shift shr 63) masks the second term
            // to zero.
            val group = (metadata[index shr 3] ushr shift) or
                    ((metadata[(index shr 3) + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            // 通过异或找出与groupIndex相同的控制字节
            var matched = group xor (groupIndex.toLong() * 0x0101010101010101L)
            // After the XOR, bytes equal to the tag are zero, and this test sets bit 7 of each
            // such byte. Extra bytes may be flagged, and the value comparison filters them out. A
            // match in byte 2 sets bit 23, and 23 shr 3 gives index + 2.
            matched = matched.inv() and (matched - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (matched != 0L) {
                val offset = (index + (matched.countTrailingZeros() shr 3)) and capacity
                // 去重
                if (elements[offset] == element) {
                    return offset
                }
                // 清除最低位
                matched = matched and (matched - 1L)
            }

            // Flags only empty bytes: bit 7 set and bit 1 clear. Deleted 0xFE and sentinel 0xFF
            // both have bit 1 set, so a tombstone does not end the search.
            if ((group and group.inv().shl(6) and -0x7f7f7f7f7f7f7f80L) != 0L
            ) {
                //该组中有空槽，元素不存在，执行插入
                var loc = findEmptySlot(hashCode ushr 7)
                // 检查是否需要重新哈希
                if (growthLeft == 0 && (metadata[loc shr 3] shr ((loc and 7) shl 3) and 0xFFL) != 0xFEL) {
                    // There is no growth left and the chosen slot is not a reusable tombstone, so
                    // the table is reorganised first. The slot is looked up again because every
                    // position may have moved.
                    growIfNeeded()
                    loc = findEmptySlot(hashCode ushr 7)
                }
                size += 1
                //减一个剩余空位
                growthLeft -= if ((metadata[loc shr 3] shr ((loc and 7) shl 3) and 0xFFL) == 0x80L) 1 else 0
                writeControl(loc, groupIndex.toLong())
                // Only the control byte has been written; the caller must store the value at this
                // index.
                return loc
            }
            onceNum += 8
            // Successive groups start 0, 8, 24, 48 … slots after the first index.
            index = (index + onceNum) and capacity
        }
    }

    /**
     * 查找第一个空槽或已删除槽位
     * @param h1 哈希值的高位部分
     */
    fun findEmptySlot(h1: Int): Int {
        // Uses insert's start index and step sequence, so the slot found lies on the value's probe
        // chain. It never checks for duplicates and loops until a free byte appears.
        var index = h1 and capacity
        var onceNum = 0
        while (true) {
            val shift = (index and 7) shl 3
            val group = (metadata[index shr 3] ushr shift) or
                    ((metadata[(index shr 3) + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            //拿到组中空槽或已删除槽位的标记
            val matchedEmpty = group and (group.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            // The shl 7 test needs bit 7 set and bit 0 clear. That matches empty 0x80 and deleted
            // 0xFE, but not the sentinel or full bytes.
            if (matchedEmpty != 0L) {
                //返回可用槽的下标
                return (index + (matchedEmpty.countTrailingZeros() shr 3)) and capacity
            }
            onceNum += 8
            index = (index + onceNum) and capacity
        }
    }

    /**
     * 更新剩余可增长元素数
     */
    fun updateGrowthLeft() {
        // growthLeft counts how many more empty slots may be filled before insert calls
        // growIfNeeded.
        growthLeft = BitMaskUtil.loadThreshold(slotCount()) - size
    }

    /**
     * 赋值元素控制字节符
     * @param capacity 容量
     */
    fun allocateControl(capacity: Int) {
        metadata = if (capacity == 0) {
            BitMaskUtil.EMPTY_METADATA
        } else {
            // Example: capacity 15 gives (30 and 7.inv()) shr 3 = 3 Longs, which is 24 bytes.
            // Those hold 15 slots, the sentinel at byte 15, and the mirrored bytes from 16 on, all
            // starting as empty 0x80.
            LongArray((capacity + 15) and 7.inv() shr 3).also {
                it.fill(-0x7f7f7f7f7f7f7f80L)
            }
        }
        // 写入哨兵控制字节(0xFF)
        val sentinelShift = (capacity and 7) shl 3
        metadata[capacity shr 3] =
            metadata[capacity shr 3] and (0xFFL shl sentinelShift).inv() or (0xFFL shl sentinelShift)
        updateGrowthLeft()
    }


    /**
     * 初始化容量
     * @param initialCapacity 初始容量
     */
    fun initCapacity(initialCapacity: Int) {
        // A positive value is passed through lowBitMask and never falls below 7; 0 keeps an empty
        // table backed by EMPTY_METADATA.
        val actualCapacity =
            if (initialCapacity > 0) max(7, BitMaskUtil.lowBitMask(initialCapacity)) else 0
        capacity = actualCapacity
        allocateControl(actualCapacity)
        elements = IntArray(actualCapacity)
    }

    /**
     * 删除hash集中的单个元素
     * @param element 元素
     */
    fun removeElement(element: Int) {
        // Same probe as insert, but a matching slot becomes a tombstone. Reaching a group that
        // holds an empty byte without a match ends the search silently.
        var offset: Int
        val hashCode = h1(element.hashCode())
        val groupIndex = h2(hashCode)
        var onceNum = 0
        var index = (hashCode ushr 7) and capacity

        while (true) {
            val shift = (index and 7) shl 3
            val group = (metadata[index shr 3] ushr shift) or
                    ((metadata[(index shr 3) + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            // 查找与groupIndex相同的控制字节
            var matched = group xor (groupIndex.toLong() * 0x0101010101010101L)
            matched = matched.inv() and (matched - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            val matchedEmpty = (group and group.inv().shl(6) and -0x7f7f7f7f7f7f7f80L)
            while (matched != 0L) {
                // 拿到槽内偏移量，+上组的起始下标，结果为元素的实际下标
                offset = ((matched.countTrailingZeros() shr 3) + index) and capacity
                // 元素比对
                if (elements[offset] == element) {
                    markDeleted(offset)
                    return
                }
                matched = matched and (matched - 1L)
            }
            // This is checked only after this group's matches, because the value can sit in the
            // same group as an empty byte.
            if (matchedEmpty != 0L) {
                // 查无此元素
                return
            }
            onceNum += 8
            // 探测下一组
            index = (index + onceNum) and capacity
        }
    }

    /**
     * 删除所有元素
     * @param elements 元素集合
     */
    fun removeAll(elements: IntSet): Boolean {
        val oldSize = size
        removeAllSet(elements)
        return oldSize != size
    }

    /**
     * 删除所有元素
     * @param elements 元素数组
     */
    fun removeAll(elements: IntArray): Boolean {
        val oldSize = size
        removeAllArray(elements)
        return oldSize != size
    }

    /**
     * 删除集合中的所有元素
     * @param that IntSet 类型
     */
    fun removeAllSet(that: IntSet) {
        // Walks the other set's metadata one Long, or 8 control bytes, at a time and removes the
        // value of each full slot. With capacity 15 there are 3 Longs and lim is 1, the Long
        // holding slots 8..14 and the sentinel. With fewer than 2 Longs, nothing is done.
        val oset = that.elements
        val ometa = that.metadata
        val lim = ometa.size - 2
        if (lim >= 0) {
            //遍历对方集合的每组控制字节
            var index = 0
            do {
                var control = ometa[index]
                val b =
                    (control.inv() shl 7) and control and
                            -0x7f7f7f7f7f7f7f80L
                // b has bit 7 set in all 8 bytes only when no byte of this Long is full, so the
                // whole word is skipped.
                if (b != -0x7f7f7f7f7f7f7f80L) {
                    // While index < lim, (index - lim).inv() is non-negative, its sign bit is 0,
                    // and max is 8. At index == lim it is -1, so max is 7, the sentinel byte is
                    // skipped, and the walk then returns.
                    val max = (8 - (index - lim).inv().ushr(31))
                    for (i in 0 until max) {
                        // A byte below 128 marks a full slot, and its value sits at (index shl 3)
                        // + i.
                        if ((control and 0xFFL) < 128L) {
                            removeElement(oset[(index shl 3) + i])
                        }
                        //移到下一个控制字节
                        control = control shr 8
                    }
                    if (max != 8) return
                }
            } while (index++ != lim)
        }
    }


    /**
     * 删除数组中的所有元素
     * @param elements IntArray 类型
     */
    fun removeAllArray(elements: IntArray) {
        elements.forEach { removeElement(it) }
    }


    //添加元素
    fun insertElement(element: Int) {
        // Same as add, without reporting whether the size changed.
        val index = insert(element)
        elements[index] = element
    }

    /**
     * 向哈希集中添加IntSet元素
     * @param that IntSet
     */
    fun addAllSet(that: IntSet) {
        // Uses the same word-by-word walk as removeAllSet, inserting each full slot's value;
        // values already present leave size unchanged.
        val oset = that.elements
        val ometa = that.metadata
        val lim = ometa.size - 2

        if (lim >= 0) {
            var index = 0

            do {
                var control = ometa[index]
                val b =
                    (control.inv() shl 7) and control and
                            -0x7f7f7f7f7f7f7f80L
                if (b != -0x7f7f7f7f7f7f7f80L) {
                    val max = (8 - (index - lim).inv().ushr(31))
                    for (i in 0 until max) {
                        if ((control and 0xFFL) < 128L) {
                            insertElement(oset[(index shl 3) + i])
                        }
                        control = control shr 8
                    }
                    if (max != 8) return
                }
            } while (index++ != lim)
        }
    }

    /**
     * 向哈希集中添加数组元素
     * @param elements  IntArray
     */
    fun addAllArray(elements: IntArray) {
        elements.forEach { insertElement(it) }
    }


    /**
     * 删除哈希集中的元素
     * @param element 元素
     */
    fun remove(element: Int): Boolean {
        // Unlike removeElement, reports whether a match was found and turned into a tombstone.
        var offset: Int
        val hashCode = h1(element.hashCode())
        val groupIndex = h2(hashCode)
        var onceNum = 0
        var index = (hashCode ushr 7) and capacity

        while (true) {
            val shift = (index and 7) shl 3
            val g = (metadata[index shr 3] ushr shift) or
                    ((metadata[(index shr 3) + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            val x = g xor (groupIndex.toLong() * 0x0101010101010101L)
            var matched = x.inv() and (x - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            val e = g and (g.inv() shl 6) and -0x7f7f7f7f7f7f7f80L
            while (matched != 0L) {
                offset = ((matched.countTrailingZeros() shr 3) + index) and capacity
                if (elements[offset] == element) {
                    markDeleted(offset)
                    return true
                }
                //清除最低位的匹配
                matched = matched and (matched - 1L)
            }
            if (e != 0L) {
                return false
            }
            onceNum += 8
            index = (index + onceNum) and capacity
        }
    }

    /**
     * 将已删除的槽位重置为空槽
     */
    fun convertDeletedToEmpty() {
        val ctrl = metadata
        val capacity = capacity
        var count = 0
        // Each tombstone becomes empty 0x80 and is counted back into growthLeft.
        for (i in 0 until capacity) {
            if ((ctrl[i shr 3] shr ((i and 7) shl 3) and 0xFFL) == 0xFEL) {
                writeControl(i, 0x80L)
                count++
            }
        }
        growthLeft += count
        // Rebuilds the table at the same capacity so every element sits on an unbroken probe chain.
        rehash(capacity)

    }

    /**
     * 标记元素为已删除【软性】
     */
    fun markDeleted(offset: Int) {
        // Writes a 0xFE tombstone rather than 0x80, so lookups that probed past this slot still go
        // on to later groups. growthLeft is left unchanged.
        size = size - 1
        //标记删除位
        writeControl(offset, 0xFEL)
    }

    /**
     * 通过反复插入元素来重新调整哈希集的大小
     * @param  newCapacity: 新的容量。
     */
    fun rehash(newCapacity: Int) {
        // The old arrays are kept before initCapacity replaces capacity, metadata and elements.
        // size is left as it is, so the growthLeft set there already counts the values put back
        // below.
        val ctrl = metadata
        val values = elements
        val oldCapacity = capacity

        initCapacity(newCapacity)
        val newValues = elements

        for (i in 0 until oldCapacity) {
            //元素存在
            if ((ctrl[i shr 3] shr ((i and 7) shl 3) and 0xFFL) < 128L) {
                val element = values[i]
                val hashCode = h1(element.hashCode())
                // No duplicate check is needed, since the old slots held distinct values; each
                // value takes the first free slot on its new chain.
                val newI = findEmptySlot(hashCode ushr 7)
                val h2 = h2(hashCode)
                writeControl(newI, h2.toLong())
                newValues[newI] = element
            }
        }
    }


    private fun h1(hash: Int): Int {
        // 计算让其下标rehash均匀
        var h = hash * -862048943
        h = h xor (h shl 16)
        return h
    }

    /**
     * 使用最低 7 位作为控制字节中的标记
     */
    private fun h2(hash: Int): Int {
        // 拿到低7位，取值0~127
        return hash and 0x7F
    }

    /**
     * 按当前元素数收缩容量
     * @return 减少的容量
     */
    @IntRange(from = 0)
    fun trimToSize(): Int {
        val oldCapacity = capacity
        // Capacity is recomputed for the current size. The table is rebuilt only when that is
        // smaller, and the result is the number of slots dropped, or 0 otherwise.
        val newCapacity = BitMaskUtil.lowBitMask(BitMaskUtil.growCapacity(size))
        if (newCapacity < oldCapacity) {
            rehash(newCapacity)
            return oldCapacity - capacity
        }
        return 0
    }

    /**
     * 写入控制字节，并同步写入其克隆字节
     */
    inline fun writeControl(index: Int, value: Long) {
        val shift = (index and 7) shl 3
        metadata[index shr 3] = metadata[index shr 3] and (0xFFL shl shift).inv() or (value shl shift)
        // With capacity 15, index 0 maps to ((0 - 7) and 15) + 7 = 16, right after the sentinel,
        // so group loads near the end see the wrapped bytes. Index 10 maps to 3 + 7 = 10, so the
        // same byte is simply written twice.
        val cloneIndex = ((index - 7) and capacity) + (capacity and 7)
        val cloneShift = (cloneIndex and 7) shl 3
        metadata[cloneIndex shr 3] = metadata[cloneIndex shr 3] and (0xFFL shl cloneShift).inv() or (value shl cloneShift)
    }


}
