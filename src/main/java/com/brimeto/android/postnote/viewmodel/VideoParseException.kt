package com.brimeto.android.postnote.viewmodel

/** A frame of the video could not be read. */
class VideoParseException : Exception("video frame could not be read")
