/*
 * Shows two lists of contacts to call, housekeepers and managers, fetched through the GS zone
 * manager. The two requests run one after the other. init shows the loading dialog and asks for
 * housekeepers, and that success callback fills the first RecyclerView and then calls
 * initManagements to fill the second. A failure at either step dismisses the dialog and shows a
 * toast, so a housekeeper failure leaves both lists without adapters.
 */
package com.ck.jr_lib.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ck.jr_lib.BaseActivity
import com.ck.jr_lib.R
import com.ck.jr_lib.adapter.HouseKeeListAdapter
import com.ck.jr_lib.adapter.ManagerListAdapter
import com.belmevel.sdk.GS
import com.belmevel.sdk.PayloadCallBack
import com.belmevel.sdk.model.HouseKeeperList
import com.belmevel.sdk.model.Housekeeper
import com.belmevel.sdk.model.Manager
import com.belmevel.sdk.model.ManagerList
import com.belmevel.sdk.service.GSException
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class CallInActivity : BaseActivity() {
    private var mManagerCallListAdapter: ManagerListAdapter? = null
    private var mHousekeepersCallListAdapter: HouseKeeListAdapter? = null
    /**
     * Set from the request callbacks and handed to the adapters; each stays null until its request
     * succeeds.
     */
    private var housekeeperList: MutableList<Housekeeper>? = null
    private var manageList: MutableList<Manager>? = null
    /**
     * Set to this activity in onCreate before init runs, so the adapters and toasts created later
     * in the callbacks have a context.
     */
    private var mContext: Context? = null
    private var loadingDialog: QMUITipDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_callin_list)
        mContext = this
        val root_view = findViewById<LinearLayout>(R.id.root_view)
        root_view.setBackgroundColor(Color.WHITE)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        loadingDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        // A back press or an outside tap hides the dialog. No cancel listener is set, so the
        // pending requests still finish and fill the lists.
        loadingDialog?.setCancelable(true);
        loadingDialog?.setCanceledOnTouchOutside(true);
        // Must come after the dialog is built. init calls show on it, and with a null dialog the
        // safe call would show nothing.
        init()
    }

    private fun init() {
        // The dialog is shown once here and dismissed in the manager list success callback,
        // after both lists have loaded, or when either request fails.
        loadingDialog?.show()
        GS.zoneMgr().getHousekeeperList(object : PayloadCallBack<HouseKeeperList>() {
            override fun success(s: HouseKeeperList) {
                housekeeperList = s.data
                mHousekeepersCallListAdapter = HouseKeeListAdapter(mContext, housekeeperList)
                val rv_call_list_housekeeper = findViewById<RecyclerView>(R.id.rv_call_list_housekeeper)
                rv_call_list_housekeeper.layoutManager = LinearLayoutManager(mContext)
                findViewById<RecyclerView>(R.id.rv_call_list_housekeeper).adapter = mHousekeepersCallListAdapter
                // The manager request starts only here, so it is sent only after the housekeeper
                // list has loaded.
                initManagements()
            }

            override fun error(e: GSException) {
                loadingDialog?.dismiss()
                Toast.makeText(mContext, "获取管家列表失败，请检查网络~", Toast.LENGTH_SHORT).show()
            }

        })

    }

    private fun initManagements() {

        GS.zoneMgr().getManagerList(object : PayloadCallBack<ManagerList>() {
            override fun success(s: ManagerList) {
                manageList = s.manageList
                mManagerCallListAdapter = ManagerListAdapter(mContext, manageList)
                findViewById<RecyclerView>(R.id.rv_call_list_manager).layoutManager = LinearLayoutManager(mContext)
                findViewById<RecyclerView>(R.id.rv_call_list_manager).adapter = mManagerCallListAdapter
                // Dismisses the dialog from init once both lists have loaded.
                loadingDialog?.dismiss()
            }

            override fun error(e: GSException) {
                // Dismissed on failure too, because the success path is the only other place that
                // hides the dialog; the housekeeper list already shown stays in place.
                loadingDialog?.dismiss()
                Toast.makeText(mContext, "获取管理机列表失败，请检查网络~", Toast.LENGTH_SHORT).show()
            }

        })
    }
}
