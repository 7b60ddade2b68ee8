/* Stand-in for BGAPhotoPicker 1.x's BGAPhotoPreviewActivity (not served): shows the chosen photo and its place among the others (a tap closes it); it saves nothing to the given folder. */
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class BGAPhotoPreviewActivity extends Activity {
    private static final String EXTRA_PHOTOS = "photos";
    private static final String EXTRA_POSITION = "position";

    public static Intent newIntent(Context context, File saveDir, String photo) {
        return newIntent(context, saveDir, new ArrayList<>(Collections.singletonList(photo)), 0);
    }

    public static Intent newIntent(Context context, File saveDir, ArrayList<String> photos, int currentPosition) {
        return new Intent(context, BGAPhotoPreviewActivity.class)
                .putStringArrayListExtra(EXTRA_PHOTOS, photos)
                .putExtra(EXTRA_POSITION, currentPosition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        root.setOnClickListener(v -> finish());
        ImageView image = new ImageView(this);
        root.addView(image);
        TextView index = new TextView(this);
        index.setTextColor(Color.WHITE);
        index.setText((position + 1) + "/" + photos.size());
        root.addView(index, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        // Only the photo at position is loaded, with no paging. The library's preview lets the
        // user swipe through the whole list.
        Glide.with(this).load(photos.get(position)).into(image);
    }
}
