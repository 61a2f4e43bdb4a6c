/*
 * Holds a video's duration together with an optional first-frame bitmap.
 */
package tech.elrovik.com.elevatorinspectsz.utils

import android.graphics.Bitmap

data class VideoInfo(val duration: Long, val firstFrame: Bitmap?)
