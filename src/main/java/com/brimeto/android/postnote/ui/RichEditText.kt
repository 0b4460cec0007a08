/*
 * An EditText subclass that tracks a hashtag while the user types it, marks hashtags and links
 * with spans, and routes keyboard input through a wrapped InputConnection. The keyboard calls
 * HashTagInputConnection, whose lambdas reach handleCommitText, handleKeyEvent and
 * handleComposingText through companion helpers. Those handlers and the TextWatcher share the
 * hashtag state fields hashTagActive, currentHashTagStart, currentHashTagEnd and mInputHashTag. A
 * session opens when "#" is committed with a collapsed selection, grows in afterTextChanged, and
 * closes in finishHashTag, which turns the typed range into a HashTagSpan and reports
 * STATE_CLOSED. Paste and insertFormattedText rebuild the whole text around the selection, parsing
 * the inserted part with RichTextParser.
 */
package com.brimeto.android.postnote.ui

import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import kotlin.math.max
import kotlin.math.min
import unnamed.ApiEntry
import unnamed.EditableFactoryWithSpans
import unnamed.Labeled
import unnamed.LinkSpan
import unnamed.RichTextParser
import unnamed.SelectionSnapWatcher

class RichEditText @ApiEntry @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatEditText(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "RichEditText"

        /**
         * Codes sent to onHashTagStateChange: STATE_STARTED with "#" once the symbol is inserted,
         * STATE_INPUT with the typed text after each change, and STATE_CLOSED with an empty string
         * when the session ends.
         */
        const val STATE_CLOSED = -1
        const val STATE_STARTED = 0
        const val STATE_INPUT = 1

        /**
         * Losing focus ends an open hashtag session, so a half-typed tag still becomes a span.
         */
        private fun onFocusChange(editText: RichEditText, view: View, hasFocus: Boolean) {
            if (!hasFocus) {
                editText.finishHashTagIfActive()
            }
        }

        /**
         * These helpers give the input connection's lambdas access to the editor's handlers; each
         * returns true when the editor consumed the input.
         */
        private fun forwardKeyEvent(editText: RichEditText, keyEvent: KeyEvent?, beforeLength: Int) =
                editText.handleKeyEvent(keyEvent, beforeLength)

        private fun forwardCommitText(editText: RichEditText, text: CharSequence?) =
                editText.handleCommitText(text)

        private fun forwardComposingText(editText: RichEditText, text: CharSequence?, start: Int, end: Int) =
                editText.handleComposingText(text, start, end)

        private fun isHashTagActive(editText: RichEditText) = editText.hashTagActive
    }

    init {
        // Each Editable this view creates gets a SelectionSnapWatcher through
        // EditableFactoryWithSpans.
        setEditableFactory(EditableFactoryWithSpans(arrayListOf(SelectionSnapWatcher())))
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (!isHashTagActive(this@RichEditText)) {
                    return
                }
                // A collapsed cursor at or before the tag start means the "#" itself is gone (for
                // example, it was deleted), so the session is closed instead of read.
                if (selectionStart == selectionEnd && currentHashTagStart >= selectionEnd) {
                    finishHashTag()
                    return
                }
                // Hashtag text typed so far, from its start up to the cursor
                mInputHashTag = s.subSequence(currentHashTagStart, selectionEnd).toString()
                mInputHashTag?.also {
                    // The end is stored so beforeTextChanged and the input handlers can tell when
                    // the cursor leaves the tag; a start of 10 with "#ab" typed gives an end of
                    // 13.
                    currentHashTagEnd = currentHashTagStart + it.length
                }
                onHashTagStateChange?.invoke(STATE_INPUT, mInputHashTag ?: "")
            }

            // This runs before the edit, so selectionEnd is still the pre-edit cursor; the check
            // needs a start above 0, which means a tag that begins at offset 0 is not closed here.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (!isHashTagActive(this@RichEditText)) {
                    return
                }

                // The cursor is no longer at the end of the hashtag being typed, so end it.
                if (currentHashTagStart > 0 &&
                        currentHashTagEnd > 0 &&
                        currentHashTagEnd != selectionEnd) {
                    finishHashTag()
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Do nothing
            }
        })
        onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            onFocusChange(this, v, hasFocus)
        }
    }

    var hashTagActive: Boolean = false
    /**
     * A value of -1 means no session; finishHashTag does nothing unless the start is above -1.
     */
    var currentHashTagStart: Int = -1
    var currentHashTagEnd: Int = -1
    var mInputHashTag: String? = null
    /**
     * Set when a backspace selected a whole span instead of deleting into it; ENTER then collapses
     * that selection to its end.
     */
    var selectingSpan: Boolean = false
    var onHashTagStateChange: ((Int, String) -> Unit)? = null
    var onKeyEvent: ((KeyEvent) -> Boolean)? = null

    /**
     * Empty when the cursor is at offset 0; insertLink uses it to decide whether a link needs a
     * leading newline.
     */
    private val textBeforeCursor: String
        get() {
            return if (selectionStart > 0) {
                this.text?.subSequence(0, selectionStart).toString()
            } else {
                ""
            }
        }

    /**
     * Counts spans of type Labeled that are also LinkSpan across the whole text; returns 0 when
     * there is no text.
     */
    fun countLinkSpans(): Int {
        return this.text?.getSpans(0, this.text?.length ?: 0, Labeled::class.java)?.count {
            it is LinkSpan
        } ?: 0
    }

    /**
     * Must run before the "#" is inserted, so that the start points at the "#" and the typed tag
     * includes it.
     */
    fun startHashTag() {
        hashTagActive = true
        currentHashTagStart = selectionEnd
    }

    /**
     * seq is the committed text that ended the tag. A span is set only when the tag is longer than
     * one character, so a lone "#" gets none, and the bounds checks keep the span inside the text:
     * start 5 with "#ab" needs a length of at least 8. Whatever the outcome, the state is reset
     * and STATE_CLOSED is reported.
     */
    fun finishHashTag(seq: CharSequence? = null) {
        if (currentHashTagStart > -1) {
            hashTagActive = false
            this.mInputHashTag?.also {
                // Drop any hashtag spans already covering the typed range
                this.text?.getSpans(currentHashTagStart, currentHashTagStart + it.length, HashTagSpan::class.java)?.forEach { span ->
                    this.text?.removeSpan(span)
                }

                val editableText = this.text
                if (editableText != null
                        && it.length > 1
                        && (currentHashTagStart < editableText.length)
                        && (currentHashTagStart + it.length <= editableText.length)) {
                    val hashTagSpan = HashTagSpan(it)
                    this.text?.setSpan(hashTagSpan, currentHashTagStart,
                            currentHashTagStart + it.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // No space is added when the tag was ended by a typed space, because that
                    // space is about to be committed anyway.
                    if (seq != " ") {
                        this.text?.insert(currentHashTagEnd, " ")
                    }
                }
            }

            currentHashTagStart = -1
            currentHashTagEnd = -1
            this.mInputHashTag = null
            onHashTagStateChange?.invoke(STATE_CLOSED, "")
        }
    }

    fun finishHashTagIfActive() {
        if (hashTagActive) {
            finishHashTag()
        }
    }

    /**
     * Returns true only when the caller must drop the keyboard's commit: after this method inserts
     * "#" itself, or when a newline would land beside an existing blank line.
     */
    fun handleCommitText(text: CharSequence?): Boolean {
        if (hashTagActive) {
            // An empty commit or a delimiter (a single "#", newline or space) ends the tag; so
            // does any commit made while the cursor is away from the tag end.
            if (text.isNullOrEmpty() || isHashTagDelimiter(text)) {
                finishHashTag(text)
            } else if (currentHashTagEnd > 0 && currentHashTagEnd != selectionEnd) {
                // The cursor is no longer at the end of the hashtag, so end it.
                finishHashTag(text)
            }
        }

        // A "#" typed with no selection opens a session; insertHashSymbol inserts the spanned "#",
        // so the keyboard's own "#" is suppressed.
        if (text == "#" && !hashTagActive && selectionStart == selectionEnd) {
            startHashTag()

            insertHashSymbol()
            return true
        }
        if (text == "\n") {
            return hasBlankLineAtCursor()
        }
        return false
    }

    /**
     * Looks for "\n\n" in a window from two characters before the selection start to two after its
     * end. For "ab\n\ncd" with the cursor at 4, the window is indices 2 to 6, "\n\ncd", so the
     * result is true. Texts shorter than 2 characters give false.
     */
    fun hasBlankLineAtCursor(): Boolean {
        val text = this.text
        if (text == null || text.length < 2) {
            return false
        }
        val position = Selection.getSelectionStart(text)
        val endPos = Selection.getSelectionEnd(text)
        val window = text.subSequence(max(0, position - 2), min(endPos + 2, text.length))
        return window.indexOf("\n\n") >= 0
    }


    /**
     * When the cursor has left an active tag, the tag is closed and only the last character of the
     * composing text is inserted at the cursor; true tells the caller to skip the normal composing
     * update.
     */
    fun handleComposingText(text: CharSequence?, composingSpanStart: Int, composingSpanEnd: Int): Boolean {
        if (hashTagActive && currentHashTagEnd > 0 && selectionEnd != currentHashTagEnd) {
            finishHashTag()
            if (text != null) {
                val single = text.subSequence(
                        text.length - 1, text.length).toString()
                this.text?.insert(selectionEnd, single)
            }
            return true
        }
        return false
    }

    /**
     * A backspace with a collapsed cursor and no active tag looks for Labeled spans in the
     * beforeLength characters before the cursor. If the cursor sits exactly at a span's end, the
     * whole span is selected instead of deleted, and true is returned.
     */
    fun handleKeyEvent(event: KeyEvent?, beforeLength: Int): Boolean {
        when {
            event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL -> {
                selectingSpan = false
                val text = this.text ?: return false
                val startSel: Int = Selection.getSelectionStart(text)
                val endSel: Int = Selection.getSelectionEnd(text)
                if (startSel == endSel && startSel > 0 && !hashTagActive) {
                    val spans = text.getSpans(startSel - beforeLength, startSel, Labeled::class.java)
                    if (spans.isNotEmpty()) {
                        val spanStart = text.getSpanStart(spans[0])
                        val spanEnd = text.getSpanEnd(spans[0])
                        if (spanStart != spanEnd && startSel == spanEnd) {
                            setSelection(spanStart, spanEnd)
                            selectingSpan = true
                            return true
                        }
                    } else {
                        // With no span there, a newline both before and at the cursor collapses to
                        // one: "a\n\nb" with the cursor at 2 deletes index 2 and moves the cursor
                        // to 1, leaving "a\nb".
                        val beforeLinkCharPos = startSel - 1
                        if (isNewlineAt(beforeLinkCharPos) && isNewlineAt(startSel) ) {
                            text.delete(startSel, startSel + 1)
                            setSelection(beforeLinkCharPos)
                            return true
                        }
                    }
                }
            }
            // ENTER closes an active tag, collapses a span selection to its end, and is consumed
            // when a blank line already touches the cursor.
            event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER -> {
                if (hashTagActive) {
                    finishHashTag()
                }
                if (selectingSpan) {
                    setSelection(Selection.getSelectionEnd(text))
                }
                return hasBlankLineAtCursor()
            }
        }
        return false
    }

    /**
     * Splits the text at the selection into a prefix and a suffix, parses the input into y, and
     * replaces the whole text with prefix + y + suffix. With a selection of 3..5 and a y of length
     * 4, the cursor ends at 7.
     */
    fun insertFormattedText(inputText: CharSequence?) {
        val textStart = selectionStart
        val textEnd = selectionEnd

        val x = if (textStart == 0)
            SpannableStringBuilder("")
        else
            this.text!!.subSequence(0, textStart) as SpannableStringBuilder

        val z = if (textEnd == this.text!!.length)
            SpannableStringBuilder("")
        else
            this.text!!.subSequence(textEnd, this.text!!.length) as SpannableStringBuilder

        // 使用RichTextParser解析富文本
        val y = RichTextParser.parseRichText(context, inputText)

        this.setText(SpannableStringBuilder().append(x).append(y).append(z))
        this.setSelection(textStart + y.length)
    }

    /**
     * The default connection is wrapped so that commits, deletions, key events and composing text
     * reach this editor's handlers first.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val ic = HashTagInputConnection(this, super.onCreateInputConnection(outAttrs)!!,
                true,
                { text -> forwardCommitText(this, text) },
                { keyEvent, beforeLength -> forwardKeyEvent(this, keyEvent, beforeLength) },
                { text, start, end -> forwardComposingText(this, text, start, end) })
        return ic
    }

    /**
     * Paste uses the last clip item, drops empty and whitespace-only lines, and joins the rest
     * with single newlines, so "a\n\n  \nb" becomes "a\nb". It returns true even when the
     * clipboard has no clip, so the default paste never runs.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        if (android.R.id.paste == id) {
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val item = clipboardManager.primaryClip
            if (item != null) {
                val clip = item.getItemAt(item.itemCount - 1)

                val pasteString = clip.text?.toString() ?: ""

                // 简单处理：移除空行并保留基本换行
                val processedText = pasteString.lines()
                    .filter { it.trim().isNotEmpty() }  // 移除空行和只有空白字符的行
                    .joinToString("\n")  // 用单个换行符连接各行

                val clipText = SpannableStringBuilder(processedText)
                this.insertFormattedText(clipText)
            }
            return true
        }
        return super.onTextContextMenuItem(id)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Disallow parent to intercept touch events.
        if (event?.action == MotionEvent.ACTION_DOWN || event?.action == MotionEvent.ACTION_MOVE) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }

    /**
     * Inserts the text plus a trailing space at the cursor; the span covers only the text, and
     * EXCLUSIVE_INCLUSIVE lets it grow with characters typed right at its end.
     */
    fun insertHashTag(hashTagStartChar: String) {
        val builder = SpannableStringBuilder(hashTagStartChar + " ")
        builder.setSpan(HashTagSpan(hashTagStartChar), 0, hashTagStartChar.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        this.text?.insert(this.selectionEnd, builder)
    }

    /**
     * The inclusive end lets the span extend as the tag is typed after the "#".
     */
    fun insertHashSymbol() {
        val builder = SpannableStringBuilder("#")
        builder.setSpan(HashTagSpan("#"), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        this.text?.insert(this.selectionEnd, builder)
        onHashTagStateChange?.invoke(STATE_STARTED, "#")
    }

    /**
     * Inserts "url " under a LinkSpan, followed by a newline, adding a leading newline when the
     * cursor is not at a line start: with text "hi", the cursor at 2 and the url "u", it inserts
     * "\nu \n". A null or empty url inserts nothing.
     */
    fun insertLink(url: String?) {
        if (!url.isNullOrEmpty()) {
            val text = "$url "
            val builder = SpannableStringBuilder(text)
            builder.setSpan(
                    LinkSpan(context, text, url), 0, text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append("\n")

            val cursor = selectionStart
            val editable = this.text

            if (textBeforeCursor.isNotEmpty() && !textBeforeCursor.endsWith("\n")) {
                builder.insert(0, "\n")
            }

            editable?.insert(cursor, builder)
        }
    }

    fun appendText(text: CharSequence) {
        this.text?.insert(selectionEnd, text)
    }

    /**
     * Returns true for an empty sequence, since all() holds trivially.
     */
    fun isAlphanumeric(seq: CharSequence): Boolean {
        return seq.all { char ->
            Character.isDigit(char) || Character.isLetter(char)
        }
    }

    /**
     * Offsets outside the text, and a missing text, give false.
     */
    fun isNewlineAt(cursorPosition: Int): Boolean {
        val text = this.text ?: return false
        return "\n" == if (cursorPosition < 0 || cursorPosition >= text.length)
            ""
        else
            text[cursorPosition].toString()
    }

    /**
     * Wraps the keyboard's connection and asks the callbacks before applying input; a true result
     * from a callback means the editor has already dealt with that input.
     */
    class HashTagInputConnection(
            val editText: EditText,
            target: InputConnection,
            mutable: Boolean,
            private val onCommitText: ((CharSequence?) -> Boolean)?,
            private val onKeyEvent: ((KeyEvent?, Int) -> Boolean),
            private val onComposingText: ((CharSequence?, Int, Int) -> Boolean)?)
        : InputConnectionWrapper(target, mutable) {

        /**
         * A handled commit is dropped and reported as false. Otherwise, multi-character text
         * containing "\n\n" loses its blank lines before commit, so "a\n\nb" becomes "a\nb".
         */
        override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
            val eventHandled = onCommitText?.invoke(text) ?: false
            if (!eventHandled) {
                var processedText = text
                // 当检测到连续换行符时合并它们
                if (text.length > 1 && text.contains("\n\n")) {
                    processedText = text.lines()
                        .filter { it.trim().isNotEmpty() }
                        .joinToString("\n")
                }
                return super.commitText(processedText, newCursorPosition)
            }
            return false
        }

        /**
         * After the deletion, a backward-only delete is reported to the handler as a DEL key with
         * the same beforeLength, and the result becomes true if the handler consumed it.
         */
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            var result = super.deleteSurroundingText(beforeLength, afterLength)
            if (beforeLength > 0 && afterLength == 0) {
                val deleteKeyEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                if (onKeyEvent(deleteKeyEvent, beforeLength)) {
                    result = true
                }
            }
            return result
        }

        /**
         * Mirrors deleteSurroundingText, passing the count in code points as beforeLength.
         */
        override fun deleteSurroundingTextInCodePoints(beforeLength: Int, afterLength: Int): Boolean {
            var result = super.deleteSurroundingTextInCodePoints(beforeLength, afterLength)
            if (beforeLength > 0 && afterLength == 0) {
                val deleteKeyEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                if (onKeyEvent(deleteKeyEvent, beforeLength)) {
                    result = true
                }
            }
            return result
        }

        /**
         * The handler sees each key with a beforeLength of 1; the wrapped connection gets the key
         * only when the handler did not consume it.
         */
        override fun sendKeyEvent(event: KeyEvent): Boolean {
            return onKeyEvent(event, 1) || super.sendKeyEvent(event)
        }

        override fun setComposingRegion(start: Int, end: Int): Boolean {
            return super.setComposingRegion(start, end)
        }

        /**
         * A composing region longer than the new text means the keyboard removed a character, so
         * it is reported as a one-character backspace; a region 3 characters long replaced by 2
         * characters counts as DEL. Otherwise handleComposingText decides, and the normal update
         * runs only when nothing was handled.
         */
        override fun setComposingText(text: CharSequence?, newCursorPosition: Int): Boolean {
            val cs = editText.text
            var eventHandled = false
            val compStart = BaseInputConnection.getComposingSpanStart(cs)
            val compEnd = BaseInputConnection.getComposingSpanEnd(cs)
            if (compStart != -1 && compEnd != -1) {
                if (compEnd - compStart > (text?.length ?: 0)) {
                    val deleteKeyEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                    val beforeLength = 1
                    eventHandled = onKeyEvent(deleteKeyEvent, beforeLength)
                } else {
                    eventHandled = onComposingText?.invoke(text, compStart, compEnd) ?: false
                }
            }
            if (eventHandled) {
                return true
            }
            return super.setComposingText(text, newCursorPosition)
        }
    }

    fun isSelectingSpan(): Boolean {
        return selectingSpan
    }

    /**
     * Matches the whole committed text only: a single "#", newline or space.
     */
    fun isHashTagDelimiter(sequence: CharSequence): Boolean {
        return listOf("#", "\n", " ").contains(sequence)
    }

    /**
     * Replaces the typed range, from the start to the start plus the typed length, with hashTag
     * under a new HashTagSpan, after removing the HashTagSpans that covered it. The session state
     * is left unchanged.
     */
    fun replaceCurrentHashTag(hashTag: String) {
        // 创建带有正确标记的文本
        val editableText = this.text
        val newHashTagText = SpannableStringBuilder(hashTag)
        val hashTagSpan = HashTagSpan(hashTag)
        newHashTagText.setSpan(hashTagSpan, 0, hashTag.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val typedHashTagEnd = currentHashTagStart + (mInputHashTag?.length ?: 0)
        editableText?.also {
            val spans = it.getSpans(
                    currentHashTagStart, typedHashTagEnd, HashTagSpan::class.java)
            spans.forEach { span ->
                editableText.removeSpan(span)
            }
        }
        // 替换文本
        editableText?.replace(currentHashTagStart, typedHashTagEnd, newHashTagText)
    }

    /**
     * Replaces the span of originalHashTag's length from the tag start with hashTag as plain text;
     * no span is added.
     */
    fun replaceHashTagText(originalHashTag: String, hashTag: String) {
        val editableText = this.getEditableText()
        editableText?.replace(currentHashTagStart, originalHashTag.length + currentHashTagStart, hashTag)
    }


}
