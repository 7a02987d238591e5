/*
 * Feeds a RecyclerView grid of picked media from a list of LocalMedia, adding one trailing add
 * tile while fewer than selectMax items are present. Both tile types use the same layout: the add
 * tile calls onAddPicClickListener, and a media tile shows a Glide thumbnail or audio placeholder,
 * a duration badge and a delete control. Deleting posts two EventBus events with the item's paths,
 * removes the item and sends the matching notify calls, including the reappearing add tile.
 * setList stores the caller's list itself, so deletions here change that list too.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.event.DelChoosePhotoRefreshPublishNewsEvent;
import com.pelmefen.gobbs.event.DelChoosePhotodEvent;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on media tiles; at this size the add tile is dropped.
     */
    private int selectMax = 9;
    private Context context;
    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;
    private boolean isDark;

    public interface onAddPicClickListener {
        void onAddPicClick();

    }

    public GridImageAdapter(Context context, boolean isDark, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.isDark = isDark;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }


    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getList() {
        return list;
    }


    @Override
    public int getItemCount() {
        // For example, 3 items with a maximum of 9 give 4 positions (3 media plus add); 9 items
        // give 9 and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_filter_image,
                viewGroup, false);

        return new ViewHolder(view);

    }

    /**
     * The add tile is the position right after the last media item; when the list is full,
     * getItemCount never reaches that position.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            if (isDark) {
                viewHolder.mImg.setImageResource(R.drawable.ic_add_photo_dark);
            } else {
                viewHolder.mImg.setImageResource(R.drawable.ic_add_photo_gray);
            }

            viewHolder.mImg.setOnClickListener(view -> mOnAddPicClickListener.onAddPicClick());
            // INVISIBLE rather than GONE keeps the add tile the same size as the media tiles.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            if (isDark) {
                viewHolder.iv_del.setImageResource(R.drawable.ic_delete_gray_circle);
            } else {
                viewHolder.iv_del.setImageResource(R.drawable.ic_delete_black_circle);
            }
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(v -> {
                // Reads the position when the click happens, because earlier removals may have
                // shifted this tile since it was bound.
                int index = viewHolder.getBindingAdapterPosition();
                // 这里有时会返回-1造成数据下标越界
                if (list.size() != 0 && index != RecyclerView.NO_POSITION) {
                    // Both events read paths from the item, so they are posted before it is
                    // removed.
                    EventBus.getDefault().post(new DelChoosePhotoRefreshPublishNewsEvent(list.get(index).getPath()));
                    EventBus.getDefault().post(new DelChoosePhotodEvent(index, list.get(index).getCompressPath()));
                    list.remove(index);
                    notifyItemRemoved(index);
                    // A grid that was full shows the add tile again, so the count stays the same.
                    if (list.size() == selectMax - 1) {
                        // For example, with a maximum of 9 and 9 items, removing one leaves 8, so
                        // the add tile is inserted at position 8 and the count stays 9.
                        notifyItemInserted(list.size());
                    }
                    if (index != list.size()) {
                        // Rebinds the tiles that moved up so their click handlers see current
                        // positions; for example, removing index 2 from 6 items leaves 5 and
                        // refreshes positions 2 to 4. Removing the last item leaves nothing to
                        // shift.
                        notifyItemRangeChanged(index, (list.size() - index));
                    }
                }
            });
            LocalMedia media = list.get(position);
            String pictureType = media.getMimeType();
            int mediaType = PictureMimeType.getMimeType(pictureType);
            int chooseModel = media.getChooseModel();
            String path;
            // Path choice: cut and not compressed uses the cut path, any compressed item uses the
            // compress path, and anything else uses the original path; the second condition below
            // reduces to isCompressed().
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else {
                // 压缩过,或者原图
                path = media.isCompressed() || (media.isCut() && media.isCompressed())
                        ? media.getCompressPath() : media.getPath();
            }

            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                Log.i("Android Q::", "Android Q特有地址::" + media.getAndroidQToPath());
            }
            if (media.isOriginal()) {
                Log.i("开启原图：", "是否开启原图功能::" + true);
                Log.i("开启原图：", "开启原图功能后地址::" + media.getOriginalPath());
            }
            if (media.isCompressed()) {
                // Integer division, so a file smaller than 1024 bytes logs as 0k.
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }

            Log.i("原图地址::", media.getPath());

            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            long duration = media.getDuration();
            // The badge shows for video MIME types; the audio branch below then forces it visible
            // with an audio icon.
            viewHolder.tv_duration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE
                    : View.GONE);
            if (chooseModel == PictureMimeType.ofAudio()) {
                viewHolder.tv_duration.setVisibility(View.VISIBLE);
                viewHolder.tv_duration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                viewHolder.tv_duration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
            }
            viewHolder.tv_duration.setText(DateUtils.formatDurationTime(duration));

            if (chooseModel == PictureMimeType.ofAudio()) {
                viewHolder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.black6).diskCacheStrategy(DiskCacheStrategy.ALL);
                // A content-scheme string is turned into a Uri only when the original path is
                // used; cut and compressed paths are passed to Glide as plain strings.
                Glide.with(viewHolder.itemView.getContext()).load(PictureMimeType.isContent(path) && !media.isCut()
                        && !media.isCompressed() ? Uri.parse(path) : path).apply(options).into(viewHolder.mImg);
            }

            // The play overlay shows only for items whose MIME type maps to the video type.
            viewHolder.ivVideo.setVisibility(mediaType == PictureConfig.TYPE_VIDEO ? View.VISIBLE : View.GONE);

            // The item listener is attached only if it was set before this tile was bound, and it
            // reports the tile's position at click time.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(v -> {
                    mItemClickListener.onItemClick(viewHolder.getBindingAdapterPosition(), v);

                });
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_duration;
        LinearLayout ll_del;
        ImageView mImg;
        ImageView iv_del;
        ImageView ivVideo;


        /**
         * Child views are looked up once per inflated view and reused across rebinds.
         */
        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
            tv_duration = view.findViewById(R.id.tv_duration);
            ivVideo = view.findViewById(R.id.ivVideo);
            iv_del = view.findViewById(R.id.iv_del);
        }
    }

    protected OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

}
