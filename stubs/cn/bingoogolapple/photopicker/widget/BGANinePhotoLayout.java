/* Stand-in for BGAPhotoPicker 1.x's BGANinePhotoLayout (not served): a grid of up to nine photos, written from this app's callers. */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGANinePhotoLayout extends GridLayout {
    private ArrayList<String> mData = new ArrayList<>();
    private int mCurrentClickItemPosition;
    private Delegate mDelegate;

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        mData = photos;
        removeAllViews();
        // Cells are a fixed 96 dp square here. The library works out cell size from its width and
        // attributes, and can show a single photo larger.
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < photos.size(); i++) {
            final int position = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.LTGRAY);
            image.setOnClickListener(v -> {
                mCurrentClickItemPosition = position;
                if (mDelegate != null) {
                    mDelegate.onClickNinePhotoItem(this);
                }
            });
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(0, 0, 8, 8);
            addView(image, params);
            Glide.with(getContext()).load(photos.get(i)).into(image);
        }
        setVisibility(photos.isEmpty() ? GONE : VISIBLE);
    }

    public int getItemCount() {
        return mData.size();
    }

    public ArrayList<String> getData() {
        return mData;
    }

    public int getCurrentClickItemPosition() {
        return mCurrentClickItemPosition;
    }

    public String getCurrentClickItem() {
        return mData.get(mCurrentClickItemPosition);
    }
}
