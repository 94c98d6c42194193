/*
 * A PlaceHolderView item that shows one recently used service's image and passes a tap on to the
 * home fragment's change listener. The library inflates the @Layout, fills the @View fields, calls
 * the @Resolve method when the item is bound and the @Click method on a tap.
 */
package com.drarovel.all_in_one.multiService.ui.fragments.holders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.recent_options_view)
public class RecentOptionsView {
    @View(R.id.ivServiceImage)
    ImageView ivServiceImage;

    @View(R.id.progressBar)
    ProgressBar progressBar;
    String service_agent;
    Context context;
    ModelMultService.DataBean.CellContentsBean cellContentsBean;
    MultiHomeFragment.OnFrgamentChange onFrgamentChange;

    public RecentOptionsView(Context context, ModelMultService.DataBean.CellContentsBean cellContentsBean, MultiHomeFragment.OnFrgamentChange onFrgamentChange) {
        this.context = context;
        this.cellContentsBean = cellContentsBean;
        this.onFrgamentChange = onFrgamentChange;
    }
    @View(R.id.loadingImage)
    LoaderImageView loadingImage;
    /**
     * Loads the service image with Glide. The loader placeholder stays until the image is ready;
     * then it is reset and hidden, and the image is shown. Returning false lets Glide still put
     * the drawable into the target. On failure the views are left unchanged, so the loader stays
     * visible.
     */
    @Resolve
    public void onResolve() {

        Glide.with(context).load(cellContentsBean.getImage()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadingImage.resetLoader();
                loadingImage.setVisibility(android.view.View.GONE);
                ivServiceImage.setVisibility(android.view.View.VISIBLE);
                return false;
            }
        }).into(ivServiceImage);

    }

    @Click(R.id.iv_hireFreelancer)
    public void onClick() {
        // Sends the service title and bean, with fixed empty or zero values for the listener's
        // other arguments.
        onFrgamentChange.fragmentChangeListner(cellContentsBean.getTitle(),cellContentsBean,"",0,false,"");
    }
}
