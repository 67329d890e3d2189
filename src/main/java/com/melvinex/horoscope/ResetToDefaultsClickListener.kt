/*
 * Restores the settings screen to its default look when the reset dialog is confirmed. It first
 * writes each default to PreferenceManager, then updates the SettingsActivity fields and views so
 * the open screen matches the new defaults. The font is handled last: the activity restarts only
 * if the stored font differs from the default.
 */
package com.melvinex.horoscope

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.melvinex.horoscope.io.PreferenceManager
import com.melvinex.horoscope.views.CustomFontTextview

internal class ResetToDefaultsClickListener internal constructor(private val activity: SettingsActivity) :
        DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val pm = PreferenceManager()

        pm.saveSelectedHeaderColor(activity, ResourcesCompat.getColor(activity.resources, R.color.colorPrimary, activity.theme))
        pm.saveSelectedTextColor(activity, Color.parseColor("#faebd7"))
        pm.saveSelectedBackgroundColor(activity, R.drawable.theme_star_sky)
        pm.saveSelectedFontSize(activity, 20.0f)
        pm.saveSelectedTheme(activity, "Star Sky")

        // This second header save replaces the one above, so the stored header color matches the
        // mHeaderColor value set below.
        pm.saveSelectedHeaderColor(activity, Color.parseColor("#31698a"))
        activity.findViewById<CustomFontTextview>(R.id.selected_theme_textview).text = "Star Sky"
        activity.mBgColor = R.drawable.theme_star_sky
        activity.mTextColor = Color.parseColor("#faebd7")
        activity.mHeaderColor = Color.parseColor("#31698a")
        activity.findViewById<View>(R.id.parent).setBackgroundResource(R.drawable.theme_star_sky)
        activity.handleBackgroundColorChanged()
        activity.handleHeaderColorChanged()
        activity.handleTextColorChanged()
        activity.mFontSizeSampleTextView!!.textSize = 20.0f
        // Progress 20 matches the 20.0f sample text size set just above.
        activity.mFontSizeSeekBar!!.progress = 20
        // Switching the font needs the activity to be recreated to take effect
        if (!"roboto_slab.ttf".equals(pm.getSelectedFont(activity), ignoreCase = true)) {
            pm.saveSelectedFont(activity, "roboto_slab.ttf")
            // Set on the class rather than on one view, so text views created after the restart
            // pick up the default typeface.
            CustomFontTextview.sTypeface = Typeface.createFromAsset(activity.assets,
                    "roboto_slab.ttf")
            // Finishing and restarting with the same intent rebuilds the views with the new font,
            // shown with a fade.
            activity.finish()
            activity.startActivity(activity.intent)
            activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
        }
    }
}
