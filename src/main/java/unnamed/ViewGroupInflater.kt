package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/** The layout inflater of the group's context, which list adapters inflate their rows with. */
val ViewGroup.inflater: LayoutInflater
    get() = LayoutInflater.from(context)

fun ViewGroup.inflater(): LayoutInflater = inflater

fun ViewGroup.layoutInflater(): LayoutInflater = inflater
