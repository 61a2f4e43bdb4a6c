package tech.elrovik.com.elevatorinspectsz.ui

//图片预览
class PreviewActivity : BaseActivity()
