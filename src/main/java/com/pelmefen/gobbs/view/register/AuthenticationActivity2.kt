/*
 * Lets the user pick one gallery image for each of two sides, front and back, once the camera
 * permission is granted, then compresses it, uploads it and returns both resulting URLs to the
 * caller. Control runs from a tip click through getPermission, startChoosePhoto, onActivityResult,
 * compressImage and uploadFile, with chooseType recording which side the current pick is for.
 * frontPhotoList and backPhotoList act as a per-side lock: a non-empty list blocks a new pick, and
 * clearPicked empties it after a failure. The preview and delete button appear only after the
 * server returns a URL.
 */
package com.pelmefen.gobbs.view.register

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.ActivityAuthFilesBinding
import com.pelmefen.gobbs.model.result.ImageUrlList
import com.pelmefen.gobbs.utils.GlideUtil
import com.pelmefen.gobbs.utils.StatusBarUtil
import com.pelmefen.lib_base.base.BaseBindingActivity
import com.pelmefen.lib_base.utils.ToastUtils
import com.pelmefen.lib_base.utils.setDebounceClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.PermissionListener
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.util.Locale

class AuthenticationActivity2 :BaseBindingActivity<ActivityAuthFilesBinding>(ActivityAuthFilesBinding::inflate) {

    /**
     * 1 means the front side and any other value means the back side. compressImage keeps its own
     * copy, so the upload response is stored for the side that was picked.
     */
    private var chooseType = 0//1 正面 2 背面
    /**
     * Null until an upload for that side succeeds. The delete button sets it to an empty string
     * rather than null, so the caller can receive either value for a side with no image.
     */
    private var frontUrl :String? = null
    private var backUrl :String? = null
    /**
     * Replaced as a whole by the picker result rather than filled in place. Its first item's path
     * is later used for the preview in onResponse.
     */
    private var frontPhotoList: MutableList<LocalMedia> = ArrayList()
    private var backPhotoList: MutableList<LocalMedia> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this, Color.WHITE,0)
        StatusBarUtil.setLightMode(this)


        binding.tooBar.setNavigationOnClickListener {
            finish()
        }

        binding.tvFrontTips.setDebounceClickListener{
            // A side can be picked again only after its delete button, or a failed compression or
            // upload, empties its list. The list is filled by the picker result before the upload.
            if (frontPhotoList.size == 0) {
                chooseType = 1
                getPermission()
            }
        }

        binding.tvBackTips.setDebounceClickListener{
            if (backPhotoList.size == 0) {
                chooseType = 2
                getPermission()
            }
        }

        // Resets the URL, the list and the views together, which shows the tip again and allows a
        // new pick for this side.
        binding.ivFrontDelete.setDebounceClickListener{
            frontUrl = ""
            frontPhotoList.clear()
            binding.ivFrontDelete.visibility = View.GONE
            binding.tvFrontTips.visibility = View.VISIBLE
            binding.ivFront.setImageDrawable(null)
        }

        binding.ivBackDelete.setDebounceClickListener{
            backUrl = ""
            backPhotoList.clear()
            binding.ivBackDelete.visibility = View.GONE
            binding.tvBackTips.visibility = View.VISIBLE
            binding.ivBack.setImageDrawable(null)
        }

        // Returns the result with code 200 rather than RESULT_OK. Either URL may be null or empty
        // if that side was never uploaded or was deleted.
        binding.tvAuthFiles.setDebounceClickListener {
            val intent = Intent()
            intent.putExtra("front_url", frontUrl)
            intent.putExtra("back_url", backUrl)
            setResult(200, intent)
            finish()
        }

    }

    private fun getPermission() {
        // onSucceed checks the camera permission again before opening the gallery. A denial shows
        // a hint, plus a second toast pointing to settings if the permission is permanently
        // denied. chooseType is left as set either way.
        AndPermission.with(this)
            .requestCode(100)
            .permission(Manifest.permission.CAMERA)
            .callback(object : PermissionListener {
                override fun onSucceed(requestCode: Int, grantPermissions: List<String>) {
                    if (AndPermission.hasPermission(this@AuthenticationActivity2, Manifest.permission.CAMERA)) {
                        startChoosePhoto()
                    }
                }

                override fun onFailed(requestCode: Int, deniedPermissions: List<String>) {
                    val hint =
                        getString(R.string.permission_fail_hint)
                    ToastUtils.showToast(this@AuthenticationActivity2, hint)
                    if (AndPermission.hasAlwaysDeniedPermission(
                            this@AuthenticationActivity2, deniedPermissions
                        )
                    ) {
                        val setPermission =
                            getString(R.string.permission_go_setting)
                        ToastUtils.showToast(this@AuthenticationActivity2, setPermission)
                    }
                }
            }).start()
    }



    //跳转到相册选择图片
    private fun startChoosePhoto() {
        // The request code 909 is the one matched in onActivityResult, and the gallery offers
        // images only.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .forResult(909)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick is ignored, so that side's list keeps its earlier contents,
        // normally empty, and can be picked again. Any chooseType other than 1 counts as the back
        // side.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                909 -> if (chooseType == 1) {
                    frontPhotoList = PictureSelector.obtainMultipleResult(data)
                    // An empty result leaves the list empty, so nothing is compressed or uploaded.
                    if (frontPhotoList.size > 0) {
                        // realPath is what gets compressed and uploaded, while the local path
                        // field is used later for the preview.
                        val path = frontPhotoList[0].realPath

                        compressImage(path)
                    }
                } else {
                    backPhotoList = PictureSelector.obtainMultipleResult(data)
                    if (backPhotoList.size > 0) {
                        val path = backPhotoList[0].realPath

                        compressImage(path)
                    }
                }
            }
        }
    }


    private fun compressImage(path: String) {
        val side = chooseType
        // Luban leaves images under the 600 size threshold uncompressed, and the filter skips gif
        // paths. In both cases the listener still receives a file to upload.
        Luban.with(this)
            .load(path)               //传人要压缩的图片路径
            .ignoreBy(600) //忽略不压缩图片的大小
            .filter { path -> isCompressible(path) } //使用gif图不压缩
            .setCompressListener(object : OnCompressListener{
                override fun onStart() {

                }

                // The captured side goes along with the file, so a later tap on the other tip,
                // which rewrites chooseType, cannot redirect this upload.
                override fun onSuccess(file: File) {
                    //压缩成功后调用，返回压缩后的图片文件
                    uploadFile(file, side)

                }

                // No preview is set. Emptying the list lets the user pick this side again.
                override fun onError(e: Throwable) {
                    //当压缩过程出现问题时调用
                    ToastUtils.showToast(this@AuthenticationActivity2, getString(R.string.image_parse_fail))
                    clearPicked(side)
                }
            }).launch()    //启动压缩
    }

    /**
     * For example, "photo.GIF" lowercases to "photo.gif" and returns false, "scan.jpg" returns
     * true, and null or "" returns false. The !! is reached only after isEmpty has returned false.
     */
    private fun isCompressible(s: String?): Boolean {
        return !TextUtils.isEmpty(s) && !s!!.lowercase(Locale.getDefault()).endsWith(".gif")
    }


    private fun uploadFile(file: File, side: Int) {
        // Sends the file as a multipart part named "request", using the compressed file's own
        // name.
        OkHttpUtils.post()
            .addFile("request", file.name, file)
            .url("https://api.sample.example/Service/UploadPicture")
            .build()
            .execute(object : StringCallback() {
                // A failed upload is logged and empties that side's list, so its tip can pick again.
                override fun onError(call :Call, e: Exception, id: Int) {
                    e.message?.let {
                        Logger.e(it)
                    }
                    clearPicked(side)
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    // Only the first URL is used. It is stored only when code is 200 and the list
                    // is not empty; otherwise that side's list is emptied for another pick.
                    val result = Gson().fromJson(response, ImageUrlList::class.java)
                    // For example, code 200 with result ["a", "b"] stores "a", while code 200 with
                    // an empty result falls through to clearPicked.
                    if (result.code == 200 && result.result != null && result.result.size > 0) {
                        if (side == 1) {
                            frontUrl = result.result[0]
                            // The preview shows the locally picked image, not the uploaded URL.
                            // Hiding the tip then blocks another pick until the delete button is
                            // used.
                            GlideUtil.loadImage(this@AuthenticationActivity2, frontPhotoList[0].path, binding.ivFront)
                            binding.ivFrontDelete.visibility = View.VISIBLE
                            binding.tvFrontTips.visibility = View.GONE
                        } else {
                            backUrl = result.result[0]
                            GlideUtil.loadImage(this@AuthenticationActivity2, backPhotoList[0].path, binding.ivBack)
                            binding.ivBackDelete.visibility = View.VISIBLE
                            binding.tvBackTips.visibility = View.GONE
                        }
                    } else {
                        clearPicked(side)
                    }



                }
            })
    }

    private fun clearPicked(side: Int) {
        // Assigns a fresh empty list, which unlocks that side for picking. The stored URL and the
        // views are left unchanged.
        if (side == 1) frontPhotoList = ArrayList() else backPhotoList = ArrayList()
    }


}
