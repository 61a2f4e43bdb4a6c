/*
 * Singleton that exposes selectPictureOrVideo; calling it currently has no effect.
 */
package tech.elrovik.com.elevatorinspectsz.manager

object PictureSelectorManager {
    /**
     * 选择图片或者视频
     */
    fun selectPictureOrVideo(){
    }
}
