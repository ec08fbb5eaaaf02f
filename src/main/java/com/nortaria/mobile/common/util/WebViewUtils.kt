package com.nortaria.mobile.common.util

import android.webkit.WebView

fun WebView.getContents( cb: (String?)->Unit) {
    // Given that the result most likely will be a string with nested double quotes, we want to
    // remove these so the client can easily use JSON.parse if necessary. Therefore we strip the
    // first and last quotation mark.
    evaluateJavascript(
            "(function(){return window.document.body.innerText})();"){
            // The script result arrives JSON-encoded, so the text comes wrapped in quotes.
            unescapedString->
        val stripedString = unescapedString.substring(1, unescapedString.length-1);
        // Every backslash is removed, including any that belonged to the page text itself.
        cb(stripedString.replace("\\",""))
    }
}
