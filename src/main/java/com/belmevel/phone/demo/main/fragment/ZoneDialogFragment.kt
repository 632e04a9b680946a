/*
 * Shows a dialog that lists zones from the local zone table, lets the user mark one, and on
 * confirm fetches the account for that zone and stores it. A row tap updates the checked flags in
 * the database on a background executor and then redraws the whole list from the table, so the
 * selection shown comes from the database rather than from the views. The confirm button reads the
 * checked zone and asks the zone manager for its user info. On success it writes the returned
 * account fields and the zone code into preferences, publishes the zone through ZoneLiveData, then
 * closes the loading tip and the dialog.
 */
package com.belmevel.phone.demo.main.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ck.jr_lib.JRSDKApp
import com.ck.jr_lib.R
import com.ck.jr_lib.db.DBManager
import com.ck.jr_lib.fragment.InCallFragment
import com.ck.jr_lib.liveData.ZoneLiveData
import com.ck.jr_lib.utils.SeleteZoneRefresh
import com.ck.jr_lib.utils.ThreadUtils
import com.ck.jr_lib.utils.ToastUtils
import com.belmevel.sdk.GS
import com.belmevel.sdk.PayloadCallBack
import com.belmevel.sdk.model.UserInfo
import com.belmevel.sdk.service.GSException
import com.belmevel.sdk.utils.PreferencesUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class ZoneDialogFragment : DialogFragment() {
    /**
     * Loading tip shown between the confirm tap and the user-info callback; it is built in
     * onViewCreated, so it is null until the view exists.
     */
    var loadingDialog: QMUITipDialog? = null
    /**
     * Blocks repeated confirm taps: it is set true when a request starts and set back to false
     * only when no zone is checked.
     */
    var isOKclick: Boolean? = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The no-title feature has to be requested before any content is attached, so it is done
        // here ahead of returning the view.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflating against the window's content view lets the root layout's params resolve
        // without attaching it; the dialog attaches the returned view itself.
        val view = inflater.inflate(R.layout.zone_dialogfragment_view, dialog!!.window!!.findViewById<View>(
            android.R.id.content
        ) as ViewGroup, false)
        // A fully transparent window background, so only the inflated layout's own drawing is
        // visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        // Width is the app-reported width minus 200 px, so a width of 1080 gives an 880 px dialog;
        // the height follows the content.
        dialog!!.window!!.setLayout(JRSDKApp.getInstance().width - 200, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    companion object {
        fun getInstance(): ZoneDialogFragment {
            return ZoneDialogFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在切换")
            .create()
        loadingDialog!!.setCancelable(true)
        loadingDialog!!.setCanceledOnTouchOutside(true)

        // The adapter queries zoneDao().getAll() on every bind and count, so the rows mirror the
        // table.
        view.findViewById<RecyclerView>(R.id.list_view).adapter = MyAdapter()
        view.findViewById<RecyclerView>(R.id.list_view).layoutManager = LinearLayoutManager(activity)


        view.findViewById<AppCompatButton>(R.id.ok).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isOKclick == true) {
                    return
                }
                isOKclick = true
                // The shared InCallFragment flag is cleared as soon as a switch is tried, even
                // when no zone turns out to be checked.
                InCallFragment.isGetBluetoothData = false

                // A null checked zone means no row was chosen; the guard is reset so the user can
                // pick one and tap again.
                if (DBManager.zoneDao().checkedZone == null) {
                    ToastUtils.showShortToast(activity, "请选择您的小区~")
                    isOKclick = false
                    return
                }

                loadingDialog!!.show()


                val zone = DBManager.zoneDao().checkedZone
                GS.zoneMgr().getUserInfo(zone.zoneCode,
                    object : PayloadCallBack<UserInfo>() {
                        // On failure nothing is written, so the previous zone's preferences stay
                        // in place while both dialogs close.
                        override fun error(e: GSException?) {
                            ToastUtils.showLongToast(activity, "切换失败，请检查网络~")
                            loadingDialog!!.dismiss()
                            this@ZoneDialogFragment.dismiss()
                        }

                        override fun success(data: UserInfo?) {
                            // A null payload skips the account writes, but the zone code is still
                            // saved and listeners are still notified below.
                            data?.let {
                                PreferencesUtils.putString(GS.context, "gs_sip_account", it.sipId)
                                PreferencesUtils.putString(GS.context, "gs_sip_pwd", it.sipPassword)
                                PreferencesUtils.putString(GS.context, "gs_sip_server", it.sipServer)
                                PreferencesUtils.putInt(GS.context, "gs_is_primary", it.isPrimary)
                                PreferencesUtils.putInt(GS.context, "gs_user_id", it.userId)
                                PreferencesUtils.putString(GS.context, "gs_tokenauth", it.tokenauth)
                                PreferencesUtils.putString(GS.context, "gs_tokencode", it.tokencode)
                                PreferencesUtils.putString(GS.context, "gs_server_id", it.serverId)
                                PreferencesUtils.putString(GS.context, "gs_ablecloudToken", it.ablecloudToken)
                                PreferencesUtils.putInt(GS.context, "gs_ableclouduid", it.ablecloudUid)
                                PreferencesUtils.putString(GS.context, "user_ucstoken", it.ucsToken)
                                // 以上是更新该区域对应的用户信息
                            }

                            // The zone captured when the request started is saved, so it matches
                            // the account values above.
                            val zoneCode = zone.zoneCode
                            PreferencesUtils.putString(GS.context, "gs_zonecode", zoneCode)

                            // 这个是设置一个LiveData来通知一些Activity切换区域的监听操作。
                            ZoneLiveData.zoneLiveData().update(zone)
                            // 下面是判断是否是在登录界面上切换了所使用的小区，如果是的话，就通知刷新
                            if (activity?.intent?.getBooleanExtra("islogin", false) == true) {
                                // The login-screen refresh fires only when the hosting intent
                                // carries islogin=true; the extra is then set to false so a later
                                // switch from the same activity does not refresh again.
                                SeleteZoneRefresh.mRefreshLiveData.refreshData()
                                activity?.intent?.putExtra("islogin", false)
                            }
                            // The tip and the dialog are dismissed only after the preferences and
                            // the LiveData have been updated.
                            loadingDialog!!.dismiss()
                            this@ZoneDialogFragment.dismiss()
                        }
                    })
            }
        })
    }

    /**
     * Keeps no list of its own; the count and each bound row come from fresh queries of the zone
     * table.
     */
    inner class MyAdapter : RecyclerView.Adapter<MyAdapter.ViewHoder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHoder {
            return ViewHoder(LayoutInflater.from(parent.context).inflate(R.layout.zone_dialogfragment_item_view, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHoder, position: Int) {
            // position indexes the table in the order getAll() returns it, and a row counts as
            // checked only when its isChecked equals 1.
            holder.checkBoxText.text = DBManager.zoneDao().getAll()[position].zoneName
            holder.checkBoxText.isChecked = DBManager.zoneDao().getAll()[position].isChecked == 1
            holder.checkBoxText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The row toggles at once for feedback; the redraw after the database write
                    // replaces this with the stored state.
                    holder.checkBoxText.isChecked = !holder.checkBoxText.isChecked

                    ThreadUtils.getSmartExecutor().execute(object : Runnable {
                        override fun run() {
                            // Both writes run off the main thread, and position is the value
                            // captured when this row was bound.
                            DBManager.zoneDao().zoneInfoRest()
                            DBManager.zoneDao().setZoinfoChecked(DBManager.zoneDao().getAll()[position].zoneCode)

                            // notifyDataSetChanged has to run on the main thread, so the call goes
                            // back through the activity.
                            activity!!.runOnUiThread(object : Runnable {
                                override fun run() {
                                    this@MyAdapter.notifyDataSetChanged()
                                }

                            })
                        }
                    })
                }
            })
        }

        override fun getItemCount(): Int {
            return DBManager.zoneDao().getAll().size
        }

        inner class ViewHoder : RecyclerView.ViewHolder {
            val checkBoxText: AppCompatCheckedTextView

            /**
             * The item layout must hold an AppCompatCheckedTextView with id text, otherwise this
             * cast throws.
             */
            constructor(itemView: View?) : super(itemView!!) {
                checkBoxText = itemView!!.findViewById<View>(R.id.text) as AppCompatCheckedTextView
            }

        }
    }
}
