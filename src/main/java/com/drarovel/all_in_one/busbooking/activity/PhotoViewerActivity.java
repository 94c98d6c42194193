/*
 * Shows a list of image strings from the launching intent as swipeable pages, one
 * FragmentPhotoViewer per entry, starting at a requested index. onCreate copies the intent's list
 * and hands it to the inner FragmentPagerAdapter. It then wires the left and right arrows to move
 * the pager by one page. A page listener hides the arrow that would point past either end, and
 * both arrows stay hidden when there is only one image.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.fragements.FragmentPhotoViewer;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;

import java.util.ArrayList;

public class PhotoViewerActivity extends BaseActivity {

    ViewPager viewpager_photos;
    AppCompatImageView arrow_left;
    AppCompatImageView arrow_right;

    /**
     * The adapter receives this same list instance, so its page count always matches the size the
     * arrow logic checks.
     */
    ArrayList<String> photo_urllist = new ArrayList<>();
    ArrayList<String> images_list = new ArrayList<>();
    int selected_position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewer);
        ButterKnife.bind(this);
        // The launching intent must carry an "images_list" string list, because
        // getStringArrayListExtra returns null when that extra is absent.
        images_list = getIntent().getStringArrayListExtra("images_list");
        // Without the extra, the viewer opens on the first page (index 0).
        selected_position = getIntent().getIntExtra("selected_position",0);

        for (int i=0;i<images_list.size();i++){
            photo_urllist.add(images_list.get(i));
        }


        // With more than one image, onPageScrolled below decides arrow visibility instead.
        if (photo_urllist.size() == 1) {
            arrow_left.setVisibility(View.INVISIBLE);
            arrow_right.setVisibility(View.INVISIBLE);
        }

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page's fragment;
        // neighbouring pages stay in the started state.
        ViewPagerPhotoAdapter adapter = new ViewPagerPhotoAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, photo_urllist);
        viewpager_photos.setAdapter(adapter);
        // This has to follow setAdapter, because a pager with no adapter has no pages to move to.
        viewpager_photos.setCurrentItem(selected_position);
        arrow_left.setOnClickListener(v -> {
            // ViewPager clamps out-of-range indexes. For example, pressing left on page 0 requests
            // -1, which stays at 0.
            viewpager_photos.setCurrentItem(viewpager_photos.getCurrentItem() - 1);
        });
        arrow_right.setOnClickListener(v -> {
            viewpager_photos.setCurrentItem(viewpager_photos.getCurrentItem() + 1);
        });
        viewpager_photos.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // position is the left page being shown. With 4 images, position 3 hides the right
                // arrow, 0 hides the left one, and 1 or 2 show both. The single-image check must
                // come first, because there the last index is also 0.
                if (photo_urllist.size() == 1) {
                    arrow_left.setVisibility(View.INVISIBLE);
                    arrow_right.setVisibility(View.INVISIBLE);
                } else {
                    if (position == photo_urllist.size() - 1) {
                        arrow_right.setVisibility(View.INVISIBLE);
                        arrow_left.setVisibility(View.VISIBLE);
                    } else if (position == 0) {
                        arrow_right.setVisibility(View.VISIBLE);
                        arrow_left.setVisibility(View.INVISIBLE);
                    } else {
                        arrow_right.setVisibility(View.VISIBLE);
                        arrow_left.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * The pager asks getCount for the number of pages. FragmentPagerAdapter calls getItem only
     * when it has no fragment yet for a position, and each new fragment is built from that entry's
     * string.
     */
    class ViewPagerPhotoAdapter extends FragmentPagerAdapter {

        ArrayList<String> photo_urllist = new ArrayList<>();

        public ViewPagerPhotoAdapter(@NonNull FragmentManager fm, int behavior, ArrayList<String> photo_urllist) {
            super(fm, behavior);
            // Replaces the empty default list with the caller's list; the list is shared, not
            // copied.
            this.photo_urllist = photo_urllist;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return FragmentPhotoViewer.newInstance(photo_urllist.get(position));
        }

        @Override
        public int getCount() {
            return photo_urllist.size();
        }
    }
}
