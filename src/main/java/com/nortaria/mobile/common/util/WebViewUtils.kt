package com.nortaria.mobile.common.util

import android.webkit.WebView
import com.google.gson.Gson

fun WebView.getContents( cb: (String?)->Unit) {
    // The result arrives JSON-encoded: a string literal whose quotes and escapes are decoded here,
    // so the client gets the page text as it is and can use JSON.parse on it if necessary.
    evaluateJavascript(
            "(function(){return window.document.body.innerText})();"){
            unescapedString->
        cb(Gson().fromJson(unescapedString, String::class.java))
    }
}
