/*
 * Location helpers for photos: reading the GPS position from EXIF, turning a position into a
 * street address, and padding a coordinate's decimals. The three are independent. Each returns a
 * default rather than throwing: a 0,0 Location, an empty string, or a cut value.
 */
package tech.elrovik.com.elevatorinspectsz.utils

import android.content.Context
import android.location.Geocoder
import android.location.Location
import androidx.exifinterface.media.ExifInterface
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.random.Random

/**
 * 位置工具
 */
class LocalUtil {
    companion object {
        private const val DECIMALS = 12

        /**
         * The GPS position stored in a photo's EXIF (WGS-84), or 0,0 when it has none.
         */
        fun exif2Loc(path: String?): Location {
            // Latitude and longitude start at 0.0, so a photo without GPS data gives 0,0, the same
            // as a real fix at that point.
            val location = Location("exif")
            if (path.isNullOrEmpty()) {
                return location
            }
            try {
                // latLong is null when the EXIF has no GPS tags; an unreadable file throws, is
                // logged, and leaves 0,0.
                val latLong = ExifInterface(path).latLong
                if (latLong != null) {
                    location.latitude = latLong[0]
                    location.longitude = latLong[1]
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return location
        }

        /**
         * The street address at a WGS-84 position from the system geocoder, or "" when none is
         * known.
         */
        @Suppress("DEPRECATION")
        fun getAddress(context: Context, latitude: Double, longitude: Double): String {
            // Without a geocoder implementation on the device the method returns "" without
            // trying.
            if (!Geocoder.isPresent()) {
                return ""
            }
            return try {
                // A synchronous lookup that asks for at most one result; an empty or null list
                // gives "".
                val addresses = Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
                val address = addresses?.firstOrNull() ?: return ""
                val line = address.getAddressLine(0)
                if (!line.isNullOrEmpty()) {
                    line
                } else {
                    // Joins the non-null parts from largest to smallest area with no separator.
                    // distinct drops a part equal to an earlier one, so a city listed as both
                    // admin area and locality appears once.
                    listOfNotNull(
                        address.adminArea, address.locality, address.subLocality,
                        address.thoroughfare, address.subThoroughfare, address.featureName
                    ).distinct().joinToString("")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * The coordinate with its decimals filled up to 12 by random digits below the fix's own
         * precision, for example 22.543096 becomes 22.543096xxxxxx. Longer values are cut to 12.
         */
        fun extendTo12DecimalsWithRandom(value: Double): Double {
            // valueOf goes through Double.toString, so the scale is the shortest decimal form:
            // 22.543096 has scale 6.
            val decimal = BigDecimal.valueOf(value)
            if (decimal.scale() >= DECIMALS) {
                // Values with 12 or more decimals are cut toward zero to 12, with no random
                // digits.
                return decimal.setScale(DECIMALS, RoundingMode.DOWN).toDouble()
            }
            // The scale can be negative, as for 1.0E10; it is raised to 0, giving plain integer
            // digits, and a '.' is added below.
            val text = StringBuilder(decimal.setScale(maxOf(decimal.scale(), 0)).toPlainString())
            if (text.indexOf(".") < 0) {
                text.append('.')
            }
            // Example: 22.543096 has scale 6, so 6 random digits 0 to 9 are appended, giving 12
            // decimals.
            repeat(DECIMALS - maxOf(decimal.scale(), 0)) {
                text.append(Random.nextInt(10))
            }
            // The text is parsed to the nearest double, so the last random digits may not survive
            // exactly when the integer part is long.
            return text.toString().toDouble()
        }
    }
}
