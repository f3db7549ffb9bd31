/*
 * Supplies images for Html text. getDrawable returns a holder at once, and Glide fills it later
 * through a CustomTarget on the main thread. The image is sized to the TextView's content width,
 * and setText is then called again so the text measures the new bounds.
 */
package com.norrerel.cocolife.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html image getter: hands back an empty drawable at once, loads the image with Glide, then puts
 * it in (scaled down to the TextView's width) and lays the text out again.
 */
public class MyImageGetter implements Html.ImageGetter {
    private final Context context;
    private final TextView textView;

    public MyImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The holder starts with no level drawable and zero bounds, so the text first lays out
        // with no room for the image.
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Content width inside the padding. Before the view is laid out getWidth() is 0,
                // maxWidth is not positive, and the image keeps its own size.
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    // Height is scaled using the old width to keep the aspect ratio; example:
                    // 1200x800 with maxWidth 600 gives height 800*600/1200 = 400, then width 600.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                BitmapDrawable image = new BitmapDrawable(context.getResources(), bitmap);
                image.setBounds(0, 0, width, height);
                drawable.addLevel(1, 1, image);
                // Both the image and the holder get the bounds, because the text span sizes itself
                // from the holder.
                drawable.setBounds(0, 0, width, height);
                drawable.setLevel(1);
                // Setting the same text again makes the TextView lay out the image spans with
                // their new size.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return drawable;
    }
}
