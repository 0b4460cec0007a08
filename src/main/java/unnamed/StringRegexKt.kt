/*
 * Three String.toRegex overloads each build a Regex from the receiver, with a set of options, with
 * one option, or with none.
 */
package unnamed

@ClassCreate
public inline fun String.toRegex(options: Set<RegexOption>): Regex =
        Regex(this, options)

@ClassCreate
public inline fun String.toRegex(option: RegexOption): Regex =
        Regex(this, option)

@ClassCreate
public fun String.toRegex(): Regex = Regex(this)
