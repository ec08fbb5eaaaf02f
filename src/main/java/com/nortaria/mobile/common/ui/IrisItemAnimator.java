package com.nortaria.mobile.common.ui;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The item animator of the Iris lists: items fade in and out, and a changed item is updated in
 * place instead of cross-fading.
 */
public class IrisItemAnimator extends DefaultItemAnimator
{
    public IrisItemAnimator()
    {
        setSupportsChangeAnimations(false);
    }
}
