/*
 * Caches the views of one video upload row so an upload adapter can update text and progress
 * without repeated layout lookups. The row holds the title, date, thumbnail, video id, uploaded
 * and total size, upload speed, progress bar and pause icon.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jalratix.housekeeper.R;

public class VideoUploadVH extends RecyclerView.ViewHolder {
    /**
     * Six text views declared together; the id field keeps the layout's spelling atv_viedo_id.
     */
    public AppCompatTextView mAtvTitle,mAtvDate,mAtvViedoId,mAtvUploadSize,mAtvVideoSize,mAtvUploadSpeed;
    public ImageView mImgVideo;
    public ProgressBar mProgressBar;
    public ImageView mImgPause;


    /**
     * Looks up every view once; an id missing from the layout leaves its field null.
     */
    public VideoUploadVH(View itemView) {
        super(itemView);
        mAtvTitle=(AppCompatTextView)itemView.findViewById(R.id.atv_title);
        mAtvDate=(AppCompatTextView)itemView.findViewById(R.id.atv_date);
        mImgVideo=(ImageView)itemView.findViewById(R.id.img_video);
        mAtvViedoId=(AppCompatTextView)itemView.findViewById(R.id.atv_viedo_id);
        mAtvUploadSize=(AppCompatTextView)itemView.findViewById(R.id.atv_upload_size);
        mAtvVideoSize=(AppCompatTextView)itemView.findViewById(R.id.atv_video_size);
        mAtvUploadSpeed=(AppCompatTextView)itemView.findViewById(R.id.atv_upload_speed);
        mProgressBar=(ProgressBar)itemView.findViewById(R.id.progressBar);
        mImgPause=(ImageView)itemView.findViewById(R.id.img_pause);

    }
}
