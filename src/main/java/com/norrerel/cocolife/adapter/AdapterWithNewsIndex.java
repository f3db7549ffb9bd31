/*
 * Renders news list rows with title, modification time and source, plus up to three thumbnails
 * parsed from a bracketed, comma-separated URL string. The number of parsed URLs picks the layout:
 * three shown, one or two with the unused slots INVISIBLE, or none with all three GONE. Images
 * load asynchronously through Glide with a loading placeholder. The adapter also takes on
 * BaseQuickAdapter's load-more module.
 */
package com.norrerel.cocolife.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.entity.EntityNewsIndex;

import java.util.List;

public class AdapterWithNewsIndex extends BaseQuickAdapter<EntityNewsIndex, BaseViewHolder> implements LoadMoreModule {
    Context context;

    public AdapterWithNewsIndex(Context context, List<EntityNewsIndex> list) {
        super(R.layout.item_news_index, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityNewsIndex item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getLmodify());
        helper.setText(R.id.tv_auther, item.getSource());

        ImageView iv1 = helper.getView(R.id.iv1);
        ImageView iv2 = helper.getView(R.id.iv2);
        ImageView iv3 = helper.getView(R.id.iv3);

        // The list may be null; TextUtils.isEmpty treats null and "" alike, so both take the
        // hiding branch.
        String imgUrlList = item.getImgurlList();
        // Empty or one-character lists show no images: the views are hidden as in case 0, or a
        // recycled row would keep another article's images.
        if (!TextUtils.isEmpty(imgUrlList) && imgUrlList.length() > 1) {
            // Brackets are stripped wherever they occur, then items are split on commas; e.g.
            // "[a.jpg, b.jpg]" gives "a.jpg" and " b.jpg", trimmed later when loaded.
            imgUrlList = imgUrlList.replace("[", "").replace("]", "");
            // An empty bracketed list ("[]") has no items, so case 0 hides the views.
            String[] imgurls = imgUrlList.trim().isEmpty() ? new String[0] : imgUrlList.split(",");
            switch (imgurls.length) {
                // Three or more URLs take this branch; anything past the third URL is ignored.
                case 3://三图
                default:
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    // Each request shows ic_loading_progress until the image arrives and skips the
                    // fade animation; trim drops the spaces left after each comma.
                    Glide.with(context).load(imgurls[0].trim()).apply(new RequestOptions().placeholder(R.mipmap.ic_loading_progress).dontAnimate()).into(iv1);
                    Glide.with(context).load(imgurls[1].trim()).apply(new RequestOptions().placeholder(R.mipmap.ic_loading_progress).dontAnimate()).into(iv2);
                    Glide.with(context).load(imgurls[2].trim()).apply(new RequestOptions().placeholder(R.mipmap.ic_loading_progress).dontAnimate()).into(iv3);
                    break;
                case 2://two
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    // INVISIBLE, unlike GONE, keeps the empty slot's space in the row.
                    iv3.setVisibility(View.INVISIBLE);
                    Glide.with(context).load(imgurls[0].trim()).apply(new RequestOptions().placeholder(R.mipmap.ic_loading_progress).dontAnimate()).into(iv1);
                    Glide.with(context).load(imgurls[1].trim()).apply(new RequestOptions().placeholder(R.mipmap.ic_loading_progress).dontAnimate()).into(iv2);
                    break;
                case 1:
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.INVISIBLE);
                    iv3.setVisibility(View.INVISIBLE);
                    Glide.with(context).load(imgurls[0].trim()).apply(new RequestOptions().placeholder(R.mipmap.ic_loading_progress).dontAnimate()).into(iv1);
                    break;

                // Reached when the text inside the brackets is blank, e.g. "[ ]".
                case 0:
                    iv1.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                    iv3.setVisibility(View.GONE);
                    break;

            }
        } else {
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
        }
    }
}
