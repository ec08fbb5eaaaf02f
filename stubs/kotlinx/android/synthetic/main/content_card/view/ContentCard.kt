// Stand-in for the kotlin-android-extensions synthetic views of layout content_card (the retired plugin generated them): found by id.
package kotlinx.android.synthetic.main.content_card.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.nortaria.mobile.orb.R

/**
 * A missing id throws here; the plugin's property gave null.
 */
val View.content_card_img: ImageView get() = findViewById<ImageView>(R.id.content_card_img)!!
val View.content_card_category_label: TextView get() = findViewById<TextView>(R.id.content_card_category_label)!!
val View.content_card_title_label: TextView get() = findViewById<TextView>(R.id.content_card_title_label)!!
