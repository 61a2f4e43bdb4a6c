package tech.elrovik.com.elevatorinspectsz.ui

/**
 * 描述：设备预览界面
 */
class EquipmentPreviewListActivity : BaseActivity() {

}
