package com.brimeto.ordercomment.writecomment.net

/**
 * Kind of a review question (Sku.qaList): SIZE questions also take the buyer's weight and height.
 */
enum class TagType {
    SIZE
}
