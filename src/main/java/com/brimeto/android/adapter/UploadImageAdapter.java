/*
 * Backs a photo upload list in which holder-type-0 items are AlbumFile photos and a
 * SELECT_PIC_TYPE item is a tile for adding more. getLayoutId and createHolder map each view type
 * to its layout and holder, and any unknown type is treated as a photo. Deleting a photo removes
 * it from the shared data list and appends an add tile when the last row is not one. Tapping a
 * photo opens AlbumImageActivity with every photo path and the tapped index, and tapping the tile
 * calls the registered listener.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.brimeto.android.R;
import com.brimeto.android.camera.AlbumFile;
import com.brimeto.android.camera.AlbumImageActivity;
import com.brimeto.android.model.BaseModel;
import com.brimeto.android.ui.customservice.adapters.BaseRecyclerAdapter;
import com.brimeto.android.ui.customservice.hoders.BaseViewHolder;
import com.brimeto.lib.image.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 照片adapter
 */
public class UploadImageAdapter extends BaseRecyclerAdapter<BaseModel> {
    /**
     * Optional; while it is null, taps on the add tile do nothing.
     */
    private OnSelectPicListener selectPicListener;

    public static final int SELECT_PIC_TYPE =100;

    /**
     * Used only as the denominator of the tile's count text, and stays 0 until setMaxCount is
     * called.
     */
    private int maxCount;


    public void setMaxCount(int total) {
        this.maxCount=total;
    }


    public interface OnSelectPicListener{
        void onSelect();
    }


    public UploadImageAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        switch (viewType){
            case SELECT_PIC_TYPE: return R.layout.item_select_image;
            case 0:
            default:
                return R.layout.item_upload_image;
        }
    }

    @Override
    protected BaseViewHolder createHolder(View view, int viewType) {
        switch (viewType){
            case 0: return new AlbumHolder(view);
            case SELECT_PIC_TYPE: return new SelectPicHolder(view);
            default: return new AlbumHolder(view);
        }
    }

    class AlbumHolder extends BaseViewHolder<AlbumFile> {
        @BindView(R.id.iv_image)
        ImageView ivImage;

        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public AlbumHolder(View view) {
            super(view);
        }

        @Override
        public void bind(final AlbumFile item) {

            ImageRequestBuilder.with(context)
                    .a(item.getPath())
                    .f()
                    .e(R.drawable.pic_default_photo)
                    .b(R.drawable.pic_default_photo)
                    .b(true)
                    .a(new DrawableTransitionOptions().crossFade(150))
                    .a(ivImage);

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the data list rather than the holder, so a stale
                    // click on an item that was already removed finds -1 and does nothing.
                    int position=getData().indexOf(item);
                    if(position>=0){
                        getData().remove(position);
                        notifyItemRemoved(position);
                        //避免重复添加 加号
                        if(UploadImageAdapter.this.getItemViewType(getItemCount()-1)!=SELECT_PIC_TYPE){
                            // Runs only when the new last row is not an add tile, so each deletion
                            // appends at most one tile.
                            getData().add(new BaseModel() {
                                @Override
                                public int getHolderType() {
                                    return SELECT_PIC_TYPE;
                                }
                            });
                            notifyItemInserted(getItemCount()-1);
                        }else{
                            // The tile already exists, so it is rebound to refresh its count text,
                            // for example from 3/9 to 2/9 after one of three photos is deleted.
                            notifyItemChanged(getItemCount()-1);
                        }
                    }
                }
            });

            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the index in the full data list; it matches the index in
                    // getImagePaths only while every non-AlbumFile item sits after the photos.
                    int position=getData().indexOf(item);
                    Intent intent = new Intent(context, AlbumImageActivity.class);
                    intent.putExtra("LIST",getImagePaths());
                    intent.putExtra("POSITION",position);
                    context.startActivity(intent);
                }
            });

        }
    }

    /**
     * Collects the AlbumFile paths in data order; a null or empty data list gives an empty list,
     * not null.
     */
    private ArrayList<String> getImagePaths() {
        ArrayList<String> list =new ArrayList<>();
        if(getData()==null || getData().size()==0){
            return list;
        }

        for (BaseModel model : getData()){
            if(model instanceof AlbumFile){
                list.add(((AlbumFile)model).getPath());
            }
        }

        return list;
    }

    class SelectPicHolder extends BaseViewHolder{
        @BindView(R.id.tv_select_count)
        TextView mCount;

        public SelectPicHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Object item) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectPicListener!=null){
                        selectPicListener.onSelect();
                    }
                }
            });
            // countAlbumFiles counts holder type 0, not AlbumFile instances; with no photos the
            // tile shows the upload string, otherwise two photos and a maxCount of 9 give 2/9.
            if(countAlbumFiles()==0){
                mCount.setText(context.getResources().getString(R.string.upload));
            }else{
                mCount.setText(String.format(Locale.getDefault(),"%d/%d",countAlbumFiles(),maxCount));
            }
        }
    }

    /**
     * Returns a new list holding only the AlbumFile items, skipping the add tile; it is never
     * null.
     */
    public ArrayList<AlbumFile> getAlbumFiles() {
        ArrayList<AlbumFile> list =new ArrayList<>();
        if(getData()==null || getData().size()==0){
            return list;
        }

        for (BaseModel model :getData()){
            if(model instanceof AlbumFile){
                list.add((AlbumFile)model);
            }
        }
        return list;
    }

    /**
     * 移除添加按钮
     */
    public BaseModel removeSelectItem() {
        // Scans from the end, so the last tile is the one removed; only one is removed, no change
        // is notified, and null means no tile was found.
        for (int i =getItemCount()-1;i >=0;i--){
            BaseModel model=getData().get(i);
            if(model.getHolderType()==SELECT_PIC_TYPE){
                getData().remove(model);
                return model;
            }
        }

        return null;
    }

    private int countAlbumFiles() {
        int count=0;
        for (int i =getItemCount()-1;i >=0;i--) {
            BaseModel model=getData().get(i);
            if(model.getHolderType()==0)
                count++;
        }

        return count;
    }

    /**
     * Replaces any earlier listener; passing null turns tile taps into no-ops.
     */
    public void setSelectPicListener(OnSelectPicListener selectPicListener) {
        this.selectPicListener = selectPicListener;
    }
}
