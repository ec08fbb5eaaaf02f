// Stand-in for Adobe's Mobile SDK callback type (not served).
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
