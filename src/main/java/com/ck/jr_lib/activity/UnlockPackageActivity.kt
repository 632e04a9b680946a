/*
 * Lists the outdoor doors fetched from the zone manager and sends an unlock request for whichever
 * row is tapped. onCreate sets the layout, starts the door fetch and wires the back button. The
 * list gets its adapter only when the fetch succeeds, so it stays empty until then, and also on
 * error. A row click takes the checked zone code from the local zone table and the row's device
 * code, calls the unlock manager, and reports sending, success or failure with toasts.
 */
package com.ck.jr_lib.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ck.jr_lib.BaseActivity
import com.ck.jr_lib.R
import com.ck.jr_lib.db.DBManager
import com.ck.jr_lib.utils.ToastUtils
import com.belmevel.sdk.GS
import com.belmevel.sdk.PayloadCallBack
import com.belmevel.sdk.model.OutDoor
import com.belmevel.sdk.service.GSException
import kotlinx.android.synthetic.main.activity_unlock_package.*

// APP自主开门
class UnlockPackageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_unlock_package)

        init()

        initOnClick()
    }

    private fun init() {
        // The adapter and the layout manager are set inside the success callback; the error branch
        // leaves the list unset and shows nothing.
        GS.zoneMgr().getAllOutDoor(object : PayloadCallBack<List<OutDoor>>() {
            override fun success(data: List<OutDoor>?) {
                list_item.adapter = UnlockAdapter(list = data!!)
                list_item.layoutManager = LinearLayoutManager(this@UnlockPackageActivity)
            }

            override fun error(e: GSException?) {
            }
        })

    }

    private fun initOnClick() {
        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }


    // 下面是APP主动开门功能，点击列表项后，请求服务端开门。门的编号和区号码通过参数来传递
    inner class UnlockAdapter : RecyclerView.Adapter<UnlockAdapter.ViewHolder> {

        /**
         * A fixed list of doors handed over at construction; both the rows and the clicks index
         * into it.
         */
        val list: List<OutDoor>

        constructor(list: List<OutDoor>) {
            this.list = list
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflate = LayoutInflater.from(parent.context)
                .inflate(R.layout.unlock_package_item, parent, false)
            return ViewHolder(inflate)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val outDoor = list[position]
            // The row label is the door's note field.
            holder.name.setText(outDoor.note)
        }

        inner class ViewHolder : RecyclerView.ViewHolder {

            val name: TextView

            constructor(view: View) : super(view) {
                name = view.findViewById(R.id.camera_name_tv)

                // The listener is attached once per holder rather than on each bind, so it has to
                // work out its door when the click happens.
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {

                        // The sending toast shows before the request, whatever its outcome.
                        ToastUtils.showShortToast(
                            this@UnlockPackageActivity,
                            getString(R.string.Sending)
                        )

                        // 获取点击条目的门禁信息
                        val door = list[position]

                        // 根据小区编码和门的设备编码进行开门操作
                        GS.unlockMgr().unlockIntoCall(DBManager.zoneDao().checkedZone.zoneCode,
                            door.devCode,
                            object : PayloadCallBack<String>() {
                                // The returned string is not read; only which callback fires
                                // decides the toast.
                                override fun success(data: String?) {
                                    ToastUtils.showShortToast(
                                        this@UnlockPackageActivity,
                                        getString(R.string.Send_Success)
                                    )
                                }

                                override fun error(e: GSException?) {
                                    ToastUtils.showShortToast(
                                        this@UnlockPackageActivity,
                                        getString(R.string.Send_Failed)
                                    )
                                }
                            })
                    }
                })

            }

        }
    }
}
