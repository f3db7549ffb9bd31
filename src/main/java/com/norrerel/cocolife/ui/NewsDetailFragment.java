/*
 * Shows one news item's HTML body. createInstance stores the item in the arguments as a
 * Serializable, and initData reads it back, wires the back button and renders the HTML into
 * tvContent, with images fetched through MyImageGetter.
 */
package com.norrerel.cocolife.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.databinding.FragmentNewsDetailBinding;
import com.norrerel.cocolife.entity.EntityNewsIndex;
import com.norrerel.cocolife.utils.MyImageGetter;

import java.io.Serializable;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class NewsDetailFragment extends BaseFragment<FragmentNewsDetailBinding, BaseViewModel> implements View.OnClickListener{

    EntityNewsIndex entityNewsIndex;

    public static NewsDetailFragment createInstance(EntityNewsIndex entityNewsIndex) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        Bundle bundle = new Bundle();
        // A null item is left out of the bundle, so initData finds nothing and leaves the content
        // empty.
        if (entityNewsIndex != null) {
            bundle.putSerializable("entityNewsIndex", entityNewsIndex);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_news_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        binding.ibBack.setOnClickListener(this);
        Bundle bundle = getArguments();
        Serializable entityNewsIndexTmp =  bundle.getSerializable("entityNewsIndex");
        if (entityNewsIndexTmp != null) {
            entityNewsIndex = (EntityNewsIndex) entityNewsIndexTmp;

            String htmlStr = entityNewsIndex.getHtmlContent();
            // Html.fromHtml hands an img tag's src value to the image getter, so data-src is
            // renamed to src; replaceAll rewrites every occurrence anywhere in the string, text
            // included.
            htmlStr = htmlStr.replaceAll("data-src", "src");
            binding.tvContent.setText(Html.fromHtml(htmlStr, new MyImageGetter(getActivity(), binding.tvContent), null));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                getActivity().onBackPressed();
                break;

        }
    }
}
