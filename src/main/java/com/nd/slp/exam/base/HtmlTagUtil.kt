package com.nd.slp.exam.base

import java.util.regex.Pattern

class HtmlTagUtil {

    companion object {

        /**
         * 修复 html 标签中的样式标签中的双引号被转义
         */
        @JvmStatic
        fun fixHtmlTag(content: String): String {
            var content = content
            // Matches a style attribute through its closing quote, e.g. ` style="color:red"`.
            val regexStyle = "<*\\s+style\\s*=\".*?[^>\"]*\""
            val pattern = Pattern.compile(regexStyle)
            var matcher = pattern.matcher(content.lowercase())
            while (matcher.find()) {
                // 样式标签含双引号 &quot;
                val oldLabel = content.substring(matcher.start(), matcher.end())
                if (oldLabel.contains("&quot;")) {
                    val escapeLabel = content.substring(matcher.start(), matcher.end())
                    // Replaces every copy of this label, and each pass removes &quot; occurrences,
                    // so restarting the scan still terminates.
                    content = content.replace(escapeLabel, escapeLabel.replace("&quot;".toRegex(), ""))
                    // 待样式标签替换好后，重设 matcher
                    matcher = pattern.matcher(content)
                }
            }
            return content
        }
    }
}
