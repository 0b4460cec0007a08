/*
 * Kotlin collection-style helpers for Android Menu, all based on size() and getItem(index).
 * Removal always goes through removeItem with the item's id.
 */
package unnamed

import android.view.Menu
import android.view.MenuItem

/**
 * Linear scan that compares each item by equality and stops at the first match.
 */
operator fun Menu.contains(item: MenuItem): Boolean
{
  for (index in 0 until size()) {
    if (getItem(index) == item) {
      return true
    }
  }
  return false
}

fun Menu.forEach(action: (item: MenuItem) -> Unit)
{
  for (index in 0 until size()) {
    action(getItem(index))
  }
}

fun Menu.forEachIndexed(action: (index: Int, item: MenuItem) -> Unit)
{
  for (index in 0 until size()) {
    action(index, getItem(index))
  }
}

operator fun Menu.get(index: Int): MenuItem = getItem(index)

val Menu.children: Sequence<MenuItem>
  get() = object : Sequence<MenuItem> {
    override fun iterator() = this@children.iterator()
  }

val Menu.size: Int
  get() = size()

fun Menu.isEmpty(): Boolean = size() == 0

fun Menu.isNotEmpty(): Boolean = size() != 0

/**
 * The iterator reads size() on every hasNext, so it sees the menu's current size after removals.
 */
operator fun Menu.iterator(): MutableIterator<MenuItem> = object : MutableIterator<MenuItem> {
  private var index = 0

  override fun hasNext() = index < size()

  override fun next() = getItem(index++) ?: throw IndexOutOfBoundsException()

  override fun remove()
  {
    // next has already moved index past the returned item, so --index points back at it. After the
    // removal, the following item shifts into that slot. Example: after next returns item 0, index
    // is 1; remove sets it to 0 and deletes item 0, and item 1 becomes the new item 0.
    val item = getItem(--index) ?: throw IndexOutOfBoundsException()
    removeItem(item.itemId)
  }
}

operator fun Menu.minusAssign(item: MenuItem)
{
  removeItem(item.itemId)
}

fun Menu.removeAt(index: Int)
{
  val item = getItem(index) ?: throw IndexOutOfBoundsException()
  removeItem(item.itemId)
}
