/*
 * Shows a full-screen dialog where the user writes a short moment, optionally picks a status from
 * a four-column grid, and posts both as JSON. onCreateView inflates the binding, then calls init
 * to wire listeners and the adapter, then loadData to fill the adapter, so init must run first.
 * Text edits and grid taps both drive updatePublishBtn. The publishing flag is shared between
 * publishMoment and its callbacks so that only one request is in flight. On a successful reply the
 * dialog posts PublishMomentEvent on EventBus and dismisses itself.
 */
package com.pelmefen.gobbs.view.map

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.base.BaseApplication
import com.pelmefen.gobbs.databinding.FragmentCreateMomentBinding
import com.pelmefen.gobbs.event.PublishMomentEvent
import com.pelmefen.gobbs.model.req.CreateMomentReq
import com.pelmefen.lib_net.bean.BooleanResult
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.lib_base.base.BaseClickListener
import com.pelmefen.lib_base.utils.FastBlurUtil
import com.orhanobut.logger.Logger
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call
import okhttp3.MediaType

import org.greenrobot.eventbus.EventBus

/**
 * 发布状态fragment
 */
class CreateMomentDialogFragment : DialogFragment(), TextWatcher, BaseClickListener {

    /**
     * Status code sent with the moment: 0 until a cell is tapped, then the grid index plus one, so
     * tapping the third cell (position 2) stores 3.
     */
    private var checkPosition = 0
    /**
     * These three arrays are read by grid position in onClick, so loadData must assign them before
     * any cell can be tapped.
     */
    private lateinit var textArray: Array<String>
    private lateinit var imageChecked: IntArray
    private lateinit var imageUncheck: IntArray
    private var disabledColor = 0
    private var mAdapter: MomentStatusAdapter? = null
    private lateinit var binding: FragmentCreateMomentBinding
    /**
     * Set when a request starts and cleared by either callback, so repeated taps on publish are
     * ignored meanwhile.
     */
    private var publishing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        //设置Dialog风格
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialogFullscreen)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCreateMomentBinding.inflate(inflater)
        init()
        loadData()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The background is decoded and blurred again every time the dialog starts.
        val background = BitmapFactory.decodeResource(resources, R.drawable.bg_map_moment)
        val blurBitmap = FastBlurUtil.blurBitmap(activity as Activity, background)
        dialog?.window?.setBackgroundDrawable(BitmapDrawable(resources, blurBitmap))
    }

    /**
     * 初始化
     */
    protected fun init() {
        // disabledColor is the grey text colour for the disabled publish button.
        disabledColor = Color.parseColor("#737475")
        binding.etMoment.addTextChangedListener(this)
        // Four columns, with both a vertical and a horizontal divider drawn from the same line
        // drawable to outline each cell.
        binding.rlvStatus.layoutManager = GridLayoutManager(context, 4)
        //添加分割线
        val drawable = resources.getDrawable(R.drawable.line)
        val verticalDivider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        verticalDivider.setDrawable(drawable)
        val horizontalDivider = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        horizontalDivider.setDrawable(drawable)
        binding.rlvStatus.addItemDecoration(verticalDivider)
        binding.rlvStatus.addItemDecoration(horizontalDivider)
        mAdapter = MomentStatusAdapter(context);
        binding.rlvStatus.adapter = mAdapter
        mAdapter?.setBaseClickListener(this)

        binding.ivBack.setOnClickListener { dismiss() }

        binding.ivStatus.setOnClickListener {
            binding.ivStatus.visibility = View.GONE
            binding.tvStatus.text = getString(R.string.i_doing)
            //清除选中状态
            mAdapter?.updateItem(-1)
            // Once the status is dropped, only non-blank text can keep publish enabled.
            updatePublishBtn(binding.etMoment.text.toString().isNotBlank())
        }
        binding.btPublish.setOnClickListener { publishMoment() }
        binding.btPublish.addTextChangedListener(this)
    }

    /**
     * 加载数据
     */
    protected fun loadData() {
        textArray = BaseApplication.getTextArray()
        imageChecked = BaseApplication.getCheckedImageArray()
        imageUncheck = BaseApplication.getUncheckImageArray()
        //设置Adapter的内容
        mAdapter?.setDataList(textArray, imageUncheck, imageChecked)
    }

    override fun afterTextChanged(s: Editable) {
        // Shows the current length against 12, for example "5/12"; this code does not itself cap
        // the input.
        binding.tvCount.text = s.length.toString() + "/12"
        // Text made only of spaces counts as blank and disables publish.
        updatePublishBtn(s.isNotEmpty() && s.isNotBlank())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    private fun publishMoment() {
        if (publishing) return
        publishing = true
        val content = binding.etMoment.text.toString()
        val status = checkPosition
        // The request carries the current user's id, the raw text and checkPosition.
        val createMomentReq = CreateMomentReq(UserCenter.getInstance().userID, content, status)
        val params = Gson().toJson(createMomentReq)
        OkHttpUtils.postString().url("https://api.moment.example/Api/SetMoment")
                .content(params)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        // Clearing the flag lets the user tap publish again; the error is only
                        // logged, with nothing shown on screen.
                        publishing = false
                        e.message?.let { Logger.e(it) }
                    }

                    override fun onResponse(response: String, id: Int) {
                        // The reply ends this publish; the map shows this same dialog again later.
                        publishing = false
                        Logger.d(response)
                        val booleanResult = Gson().fromJson(response, BooleanResult::class.java)
                        // Both a 200 code and a true result are needed; any other reply leaves the
                        // dialog open and shows nothing.
                        if (booleanResult.code == 200 && booleanResult.isResult) {
                            EventBus.getDefault().post(PublishMomentEvent())
                            // The reply can arrive after the fragment is detached, and then
                            // getString, context and dismiss would not be usable.
                            if (isAdded) {
                                Toast.makeText(context, getString(R.string.publish_success), Toast.LENGTH_SHORT).show()
                                dismiss()
                            }
                        }
                    }
                })
    }

    override fun onClick(position: Int) {
        // Picking a status enables publish even while the text is empty.
        updatePublishBtn(true)
        checkPosition = position + 1
        binding.ivStatus.visibility = View.VISIBLE
        // The header shows the unchecked icon for the chosen position alongside its text.
        binding.ivStatus.setImageResource(imageUncheck[position])
        binding.tvStatus.text = textArray[position]
        mAdapter?.updateItem(position)
    }

    /**
     * The enabled state, text colour and background are always switched together, so a disabled
     * button always looks grey.
     */
    private fun updatePublishBtn(enable: Boolean) {
        if (enable) {
            binding.btPublish.isEnabled = true
            binding.btPublish.setTextColor(Color.WHITE)
            binding.btPublish.setBackgroundResource(R.drawable.bg_radius16_theme_color)
        } else {
            binding.btPublish.isEnabled = false
            binding.btPublish.setTextColor(disabledColor)
            binding.btPublish.setBackgroundResource(R.drawable.bg_radius16_gray)
        }
    }
}
