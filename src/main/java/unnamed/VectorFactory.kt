/*
 * Builds float vectors. The vectorOf functions return Vector2-typed values, while the newVector
 * functions return MutableFloatList presized to their element count.
 */
package unnamed

/**
 * A single shared empty list: emptyVector and vectorOf return this same instance on every call.
 */
internal val emptyVectorInstance: Vector2 = MutableFloatList(0)

/**
 * 创建不可变数组
 * */
fun emptyVector(): Vector2 = emptyVectorInstance
fun vectorOf(): Vector2 = emptyVectorInstance
/**
 * vectorOf1 to vectorOf3 delegate to newVector1 to newVector3, so every call returns a fresh list.
 */
fun vectorOf1(element1:Float): Vector2 = newVector1(element1)
fun vectorOf2(element1:Float,element2:Float): Vector2 = newVector2(element1,element2)
fun vectorOf3(element1:Float,element2:Float,element3:Float): Vector2 = newVector3(element1,element2,element3)

/**
 * Capacity equals the vararg count, and all elements are appended with one +=.
 */
fun vectorOfArray(vararg elements: Float): Vector2 {
    val list = MutableFloatList(elements.size)
    list += elements
    return list
}

/**
 * 创建可变数组
 * */
fun newVector():MutableFloatList = MutableFloatList()
fun newVector1(element1:Float):MutableFloatList{
    val list = MutableFloatList(1)
    list += element1
    return list
}
fun newVector2(element1:Float,element2:Float):MutableFloatList{
    val list = MutableFloatList(2)
    list += element1
    list += element2
    return list
}
fun newVector3(element1:Float,element2:Float,element3:Float):MutableFloatList{
    val list = MutableFloatList(3)
    list += element1
    list += element2
    list += element3
    return list
}

fun newVectorOfArray(vararg elements: Float):MutableFloatList{
    val list = MutableFloatList(elements.size)
    list += elements
    return list
}
