/*
 * Recolors Lottie animations with theme colors: after a composition loads, content whose name
 * matches a key in one of two lookup tables takes its fill or stroke color from the mapped theme
 * attribute. The fill table and the stroke table pair name keys with color attributes; the init
 * block turns every entry into a value callback. Each callback resolves its attribute against this
 * view's theme whenever Lottie invokes it, instead of storing a fixed color.
 */
package com.nortaria.iris.lottie

import android.content.Context
import android.util.AttributeSet

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.nortaria.iris.R
import com.nortaria.iris.color.IrisColors

class BrandedLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {
    /**
     * Simple mapping between Lottie asset's color animation keys and their assigned Iris
     * color attributes.
     */
    private val fillColorMap: Map<String, Int> = mapOf(
        ".colorBrandedGuidanceFill" to R.attr.colorGuidance,
        ".colorBrandedGuidance50Fill" to R.attr.colorGuidance50,
        ".colorBrandedGuidance100Fill" to R.attr.colorGuidance100,
        ".colorBrandedGuidance200Fill" to R.attr.colorGuidance200,
        ".colorBrandedGuidance300Fill" to R.attr.colorGuidance300,
        ".colorBrandedGuidance400Fill" to R.attr.colorGuidance400,
        ".colorBrandedGuidance500Fill" to R.attr.colorGuidance500,
        ".colorBrandedGuidance600Fill" to R.attr.colorGuidance600,
        ".colorBrandedGuidance700Fill" to R.attr.colorGuidance700,
        ".colorBrandedGuidance800Fill" to R.attr.colorGuidance800,
        ".colorBrandedGuidance900Fill" to R.attr.colorGuidance900,

        ".colorBrandedAffordanceFill" to R.attr.colorAffordance,
        ".colorBrandedAffordance50Fill" to R.attr.colorAffordance50,
        ".colorBrandedAffordance100Fill" to R.attr.colorAffordance100,
        ".colorBrandedAffordance200Fill" to R.attr.colorAffordance200,
        ".colorBrandedAffordance300Fill" to R.attr.colorAffordance300,
        ".colorBrandedAffordance400Fill" to R.attr.colorAffordance400,
        ".colorBrandedAffordance400Fill" to R.attr.colorAffordance400,
        ".colorBrandedAffordance500Fill" to R.attr.colorAffordance500,
        ".colorBrandedAffordance600Fill" to R.attr.colorAffordance600,
        ".colorBrandedAffordance700Fill" to R.attr.colorAffordance700,
        ".colorBrandedAffordance800Fill" to R.attr.colorAffordance800,
        ".colorBrandedAffordance900Fill" to R.attr.colorAffordance900,
    )

    /**
     * Mirrors the fill table with Stroke-suffixed keys and the same attributes, so the name
     * decides whether the outline or the fill is themed; for example
     * ".colorBrandedGuidance500Stroke" colors strokes with colorGuidance500.
     */
    private val strokeColorMap: Map<String, Int> = mapOf(
        ".colorBrandedGuidanceStroke" to R.attr.colorGuidance,
        ".colorBrandedGuidance50Stroke" to R.attr.colorGuidance50,
        ".colorBrandedGuidance100Stroke" to R.attr.colorGuidance100,
        ".colorBrandedGuidance200Stroke" to R.attr.colorGuidance200,
        ".colorBrandedGuidance300Stroke" to R.attr.colorGuidance300,
        ".colorBrandedGuidance400Stroke" to R.attr.colorGuidance400,
        ".colorBrandedGuidance500Stroke" to R.attr.colorGuidance500,
        ".colorBrandedGuidance600Stroke" to R.attr.colorGuidance600,
        ".colorBrandedGuidance700Stroke" to R.attr.colorGuidance700,
        ".colorBrandedGuidance800Stroke" to R.attr.colorGuidance800,
        ".colorBrandedGuidance900Stroke" to R.attr.colorGuidance900,

        ".colorBrandedAffordanceStroke" to R.attr.colorAffordance,
        ".colorBrandedAffordance50Stroke" to R.attr.colorAffordance50,
        ".colorBrandedAffordance100Stroke" to R.attr.colorAffordance100,
        ".colorBrandedAffordance200Stroke" to R.attr.colorAffordance200,
        ".colorBrandedAffordance300Stroke" to R.attr.colorAffordance300,
        ".colorBrandedAffordance400Stroke" to R.attr.colorAffordance400,
        ".colorBrandedAffordance500Stroke" to R.attr.colorAffordance500,
        ".colorBrandedAffordance600Stroke" to R.attr.colorAffordance600,
        ".colorBrandedAffordance700Stroke" to R.attr.colorAffordance700,
        ".colorBrandedAffordance800Stroke" to R.attr.colorAffordance800,
        ".colorBrandedAffordance900Stroke" to R.attr.colorAffordance900,
    )

    /**
     * Callbacks can only be attached once a composition exists, so they are registered from a load
     * listener set up here; it then covers whichever animation is set on the view later.
     */
    init {
        // The "**" segment matches any depth of parent layers, so a key such as
        // ".colorBrandedGuidanceFill" matches that named content anywhere in the layer tree. The
        // lambda's this is the view, so colors follow the view's theme.
        addLottieOnCompositionLoadedListener { composition ->
            fillColorMap.forEach { (colorKey, colorAttr) ->
                addValueCallback(
                    KeyPath("**", colorKey),
                    LottieProperty.COLOR
                ) { IrisColors.getColor(this, colorAttr) }
            }
            // Stroke keys set STROKE_COLOR instead of COLOR, so they recolor outlines and leave
            // fills alone.
            strokeColorMap.forEach { (colorKey, colorAttr) ->
                addValueCallback(
                    KeyPath("**", colorKey),
                    LottieProperty.STROKE_COLOR
                ) { IrisColors.getColor(this, colorAttr) }
            }
        }
    }
}
