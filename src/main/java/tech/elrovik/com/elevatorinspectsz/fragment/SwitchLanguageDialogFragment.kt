/*
 * Shows a dialog listing two languages, Chinese and English, with a check mark on the one whose
 * code is stored under "language" in SharedUtil. initData builds the adapter over mData, fills
 * mData and marks the current entry. initEnvent then attaches the click handler to that same
 * adapter. Tapping an unselected row opens a confirmation box. Confirming stores the new code,
 * clears the app cache, applies the language and re-saves the user's role as it is named in the
 * new language.
 */
package tech.elrovik.com.elevatorinspectsz.fragment

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder
import tech.elrovik.com.elevatorinspectsz.bean.SwitchLanguageBean
import tech.elrovik.com.elevatorinspectsz.manager.LanguageManager
import tech.elrovik.com.elevatorinspectsz.utils.DataCleanManager
import tech.elrovik.com.elevatorinspectsz.utils.PersonUtil
import tech.elrovik.com.elevatorinspectsz.utils.RecyclerViewUtil
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil

/**
 * 切换语言Dialog
 */
class SwitchLanguageDialogFragment : BaseDialogFragment(){

    private var recycler_view:RecyclerView? = null
    /**
     * Backing list shared with the adapter: index 0 is Chinese and index 1 is English, matching
     * the positions used in the confirm handler.
     */
    private var mData =  ArrayList<SwitchLanguageBean?>()
    private var adapter: RecyclerAdapter<SwitchLanguageBean?>? = null

    override fun setContentView() = R.layout.dialog_switch_language

    override fun setWidth(): Int {
        // Takes 75% of the screen width, so 1080 px gives 810.
        return (dm?.widthPixels!! * 0.75).toInt()
    }

    override fun setHeight(): Int {
        return (dm?.heightPixels!! * 0.75).toInt()
    }

    override fun initData() {

        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        // 设置Item
        adapter = object : RecyclerAdapter<SwitchLanguageBean?>(context, mData, R.layout.item_switch_language) {
            // Binds both language names to a row and shows iv_check only for the selected entry; a
            // null entry sets null texts and leaves the icon unchanged.
            override fun convert(holder: RecycleHolder?, data: SwitchLanguageBean?, position: Int) {
                holder?.setText(R.id.tv_language_1,data?.languageName_1)
                holder?.setText(R.id.tv_language_2,data?.languageName_2)
                if (data != null) {
                    if(data.isSelect){
                        holder?.findView<ImageView>(R.id.iv_check)?.visibility = View.VISIBLE
                    }else{
                        holder?.findView<ImageView>(R.id.iv_check)?.visibility = View.GONE
                    }
                }
            }
        }
        // The adapter receives mData while it is still empty; the entries are added to this same
        // list object below.
        RecyclerViewUtil.initNoDecoration(context, requireView().findViewById(R.id.rv_language),adapter)

        // 设置数据
        val language =  SharedUtil.newInstance().getString("language","zh-CN")
        // Adds exactly two entries in a fixed order, both unselected at first.
        for (index in 0..1) {
            when (index) {
                0 -> mData.add(SwitchLanguageBean(getString(R.string.languge_chinese_1),getString(R.string.languge_chinese_2),false))
                1 -> mData.add(SwitchLanguageBean(getString(R.string.languge_english_1),getString(R.string.languge_english_2),false))
            }
        }
        // A stored code other than these two leaves both rows without a check mark.
        if(language == "zh-CN"){
            mData[0]?.isSelect = true
        }else if(language == "en-US"){
            mData[1]?.isSelect = true
        }

    }

    override fun initEnvent() {
        // This only attaches if initData has already created the adapter; otherwise the call is
        // skipped.
        adapter?.setOnItemClickListener(object : RecyclerAdapter.OnItemClickListener{
            override fun OnItemClickListener(view: View?, position: Int) {
                // Tapping the language already in use does nothing.
                if(mData[position]?.isSelect == true){
                    return
                }

                // 弹出确定框
                val dialog = SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                dialog.setTitleText(getString(R.string.Wa))?.setContentText(getString(R.string.switch_languge_tips))
                    ?.setConfirmText(getString(R.string.confirm))?.setCancelText(getString(R.string.cancel))
                    ?.setConfirmClickListener {
                        // Closes the confirmation box before the slower work of switching the
                        // language.
                        dialog.dismiss()
                        // The role is stored under its name in the language in use (LoginActivity,
                        // PersonUtil): note which it is, to store it under its new name below.
                        val role = intArrayOf(R.string.maintenance_role, R.string.safety_namager)
                            .firstOrNull { getString(it) == PersonUtil.getRole(context) }
                        // Maps the tapped position to a language code; any other position stores
                        // nothing.
                        when (position) {
                            0 -> {
                                SharedUtil.newInstance().setString("language", "zh-CN")
                            }
                            1 -> {
                                SharedUtil.newInstance().setString("language", "en-US")
                            }
                        }
                        // The cache is cleared and the language is applied before the role is
                        // re-read, so the role lookup uses the new resources.
                        DataCleanManager.clearMyApplicationCache()
                        LanguageManager.chooseLanguage()
                        // chooseLanguage has put the app's resources in the new language.
                        role?.let {
                            // commit writes the role synchronously, so it is saved before this
                            // dialog closes.
                            context?.getSharedPreferences("app_use", Context.MODE_PRIVATE)?.edit()
                                ?.putString("role", MyApplication.curApp.getString(it))?.commit()
                        }
                        // Closes the language list itself after the switch.
                        dismiss()
                    }?.setCancelClickListener {
                        // Cancelling closes only the confirmation box, and the language stays as
                        // it was.
                        dialog.dismiss()
                    }?.show()

            }
        })
    }
}
