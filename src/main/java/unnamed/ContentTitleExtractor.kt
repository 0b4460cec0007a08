package unnamed

/** The plain title of a note's raw text (a draft card's title): each rich tag #[text][{...}]# shown as its text. */
object ContentTitleExtractor {

    fun extractTitle(content: String?): String {
        if (content.isNullOrEmpty()) return ""
        val matcher = RichTextParser.tagPattern.matcher(content)
        val title = StringBuilder()
        var last = 0
        while (matcher.find()) {
            title.append(content, last, matcher.start()).append(matcher.group(1))
            last = matcher.end()
        }
        title.append(content, last, content.length)
        return title.toString().trim()
    }
}
