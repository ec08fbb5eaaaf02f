// Stand-in for the kotlin-android-extensions synthetic views of layout snapshot_onboarding_activity (the retired plugin generated them): found by id.
package kotlinx.android.synthetic.main.snapshot_onboarding_activity

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.nortaria.mobile.orb.R

/**
 * Looked up on every access and throws when missing; the plugin cached views by id and gave null.
 */
val Activity.snapshot_onboarding_image: ImageView get() = findViewById<ImageView>(R.id.snapshot_onboarding_image)!!
val Activity.snapshot_onboarding_title: TextView get() = findViewById<TextView>(R.id.snapshot_onboarding_title)!!
val Activity.snapshot_onboarding_body: TextView get() = findViewById<TextView>(R.id.snapshot_onboarding_body)!!
val Activity.snapshot_onboarding_secondary_text: TextView get() = findViewById<TextView>(R.id.snapshot_onboarding_secondary_text)!!
val Activity.snapshot_onboarding_later_button: TextView get() = findViewById<TextView>(R.id.snapshot_onboarding_later_button)!!
val Activity.snapshot_onboarding_enable_button: TextView get() = findViewById<TextView>(R.id.snapshot_onboarding_enable_button)!!
