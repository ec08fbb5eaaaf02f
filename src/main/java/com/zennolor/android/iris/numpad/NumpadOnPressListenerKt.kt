package com.zennolor.android.iris.numpad
