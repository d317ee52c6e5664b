/*
 * Shows a vertical strip of three pages (previous, current and next channel), each a preview image
 * with a logo centered on it. setResources fills the three pages from a channel list around the
 * current index, wrapping at both ends. It loads previews through the supplied listener and logos
 * through ImageDownloadManager, and starts a single background preload of all channel logos. move
 * shifts every page while a drag goes on and marks scrolling as started. up then animates the
 * middle page to the nearest resting place. When that animation ends, the listener receives -1, 0
 * or 1. Logos are re-centered on their image after every position change.
 */
package com.selsatia.golive.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selsatia.golive.App;
import com.selsatia.golive.R;
import com.selsatia.golive.data.DataManager;
import com.selsatia.golive.data.LoadDataException;
import com.selsatia.golive.listener.PreviewListener;
import com.selsatia.golive.model.Channel;
import com.selsatia.golive.utils.animation.SimpleAnimatorListener;
import com.selsatia.golive.utils.image.ImageDownloadManager;
import com.selsatia.golive.utils.image.ImageSizeTransformation;

import java.util.ArrayList;

public class FakePagerView extends FrameLayout {

    public static final int SIZE_OF_TOP_MARGIN_SLEEP_ZONE = 60;

    /**
     * Static, so the logo preload runs once per process for all instances, not once per view.
     */
    private static boolean isLogoCached;

    private ValueAnimator animator;

    /**
     * These defaults are replaced in init by dimension resources.
     */
    private int pageMargin = 10;
    /**
     * A gap in pixels: if the middle page ends lower than the view height minus this gap, the page
     * change counts as going back.
     */
    private int changePageBack = 50;

    /**
     * Index 0 is the previous page above, 1 the current page and 2 the next page below; logos use
     * the same indices.
     */
    private ImageView[] images;
    private ImageView[] logos;

    /**
     * True while idle. move sets it to false and up checks it, so up only animates after a drag.
     */
    private boolean availableToScroll;
    private OnPageChangedListener listener;

    public FakePagerView(Context context) {
        super(context);
        init(context, null);
    }

    public FakePagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FakePagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Page offsets depend on getHeight(), so they are recomputed for the new size.
        initPositions();
    }

    private void init(Context context, AttributeSet attrs) {
        int logoSize = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs,
                    R.styleable.FakePagerView, 0, 0);
            // Without the attribute, the default of -2 comes back unchanged, which is
            // WRAP_CONTENT.
            logoSize = (int) attributes.getDimension(R.styleable.FakePagerView_fakePagerLogoSize, logoSize);
            attributes.recycle();
        }
        images = new ImageView[3];
        logos = new ImageView[3];
        // Each image is added before its logo, so the logo draws on top of it.
        for (int i = 0; i < 3; ++i) {
            images[i] = createImageView(context);
            addView(images[i]);
            logos[i] = createLogoView(context, logoSize);
            addView(logos[i]);
        }
        availableToScroll = true;

        Resources res = getResources();
        pageMargin = res.getDimensionPixelSize(R.dimen.fake_pager_page_margin);
        changePageBack = res.getDimensionPixelSize(R.dimen.fake_pager_choose_back_page_gap);
    }

    private ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setAdjustViewBounds(true);
        return imageView;
    }

    private ImageView createLogoView(Context context, int size) {
        ImageView imageView = new ImageView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(layoutParams);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    public interface OnPageChangedListener {
        void onPageChanged(int shift);
    }

    public void setListener(OnPageChangedListener listener) {
        this.listener = listener;
    }

    public void startScrolling() {
        availableToScroll = false;
    }

    public void stopScrolling() {
        availableToScroll = true;
    }

    public boolean isAvailableToScroll() {
        return availableToScroll;
    }

    /**
     * Wraps an index by shift within size. With size 5: curPos 0 and shift -1 give 4, curPos 3 and
     * shift -1 give 2, and curPos 4 and shift 1 give 0. Only shifts of -1 and 1 are used here.
     */
    private int normalizeNextPosition(int size, int curPos, int shift) {
        if (shift < 0) {
            if (curPos == 0) {
                return size + shift;
            } else {
                int position = curPos + shift;
                if (position < 0) {
                    position = size + position;
                }
                return position;
            }
        } else if (shift > 0) {
            return (curPos + shift) % size;
        }
        return curPos;
    }

    public void setResources(final ArrayList<Channel> channels, int currentPos, final PreviewListener loader) {
        int size = channels.size();
        final String[] channelsIds = new String[3];
        final String[] channelsLogosUrls = new String[3];
        // With one channel, all three pages show it: prev is 1 + (-1) = 0 and next is 1 % 1 = 0.
        // With an empty list, ids and URLs stay null, but the pages are still reset and loaded
        // below. currentPos must lie within the list.
        if (size > 0) {
            int prevPos = normalizeNextPosition(size, currentPos, -1);
            Channel channel = channels.get(prevPos);
            channelsIds[0] = channel.getId();
            channelsLogosUrls[0] = channel.getLogoImageUrl();

            channel = channels.get(currentPos);
            channelsIds[1] = channel.getId();
            channelsLogosUrls[1] = channel.getLogoImageUrl();

            int nextPos = normalizeNextPosition(size, currentPos, 1);
            channel = channels.get(nextPos);
            channelsIds[2] = channel.getId();
            channelsLogosUrls[2] = channel.getLogoImageUrl();
        }

        final int imagesSize = images.length;
        // A zero width means the view has not been laid out yet. Loading then waits for the first
        // layout, so the logo width passed to the preload is a measured one.
        if (images.length > 0 && images[0].getWidth() == 0) {
            images[0].getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // The listener is removed first, so this runs only on the first layout pass.
                    images[0].getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    cacheChannelLogos(logos[0].getWidth());
                    for (int i = 0; i < imagesSize; ++i) {
                        images[i].setImageResource(R.color.program_preview_color);
                        if (loader != null) {
                            loader.loadImagePreview(channelsIds[i], images[i]);
                        }
                        ImageDownloadManager.showChannelLogo(getContext(), logos[i], channelsLogosUrls[i]);
                    }
                }
            });
        } else {
            cacheChannelLogos(logos[0].getWidth());
            for (int i = 0; i < imagesSize; ++i) {
                images[i].setImageResource(R.color.program_preview_color);
                if (loader != null) {
                    loader.loadImagePreview(channelsIds[i], images[i]);
                }
                ImageDownloadManager.showChannelLogo(getContext(), logos[i], channelsLogosUrls[i]);
            }
        }

        // Without a size yet, onSizeChanged positions the pages later.
        if (getWidth() > 0) {
            initPositions();
        }
    }

    /**
     * The flag is set as soon as the task starts, so a load that fails is not tried again.
     */
    private void cacheChannelLogos(int logoWidth) {
        if (isLogoCached) {
            return;
        }
        new CacheLogosTask(logoWidth).execute();
        isLogoCached = true;
    }

    private static class CacheLogosTask extends AsyncTask<Void, Void, Void> {

        private int width;

        CacheLogosTask(int width) {
            this.width = width;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                ArrayList<Channel> channels = DataManager.getInstance(App.getContext()).getChannels(false);
                // Each logo is preloaded at the width measured from the first logo view. A
                // LoadDataException simply leaves the preload undone.
                ImageSizeTransformation imageTransformation = new ImageSizeTransformation(width);
                for (Channel channel : channels) {
                    ImageDownloadManager.preloadChannelLogo(App.getContext(), channel.getLogoImageUrl(), imageTransformation);
                }
            } catch (LoadDataException ignored) {
            }
            return null;
        }
    }

    /**
     * The views stay in place; only their drawables are dropped.
     */
    public void clearResources() {
        int size = images.length;
        for (int i = 0; i < size; ++i) {
            images[i].setImageDrawable(null);
            logos[i].setImageDrawable(null);
        }
    }

    private void initPositions() {
        if (images != null) {
            if (images[0] != null) {
                // Pages are stacked one height plus margin apart. For example, with height 1000
                // and margin 10 the Y values are -1010, 0 and 1010.
                images[0].setY(-getHeight() - pageMargin);
            }
            if (images[1] != null) {
                images[1].setY(0);
            }
            if (images[2] != null) {
                images[2].setY(getHeight() + pageMargin);
            }
            if (logos != null) {
                for (int i = 0; i < 3; ++i) {
                    logos[i].setY(logoPosition(images[i], logos[i]));
                }
            }
        }
    }

    private float logoPosition(View parent, View child) {
        // Uses integer halves. For example, image Y 0, height 1000 and logo height 101 give 0 +
        // 500 - 50 = 450.
        return parent.getY() + parent.getHeight() / 2 - child.getHeight() / 2;
    }

    public void move(int ofs) {
        startScrolling();
        int size = images.length;
        for (int i = 0; i < size; ++i) {
            // Pages move 1.3 pixels per pixel of offset, in the opposite direction: ofs 10 lifts
            // every page by 13.
            images[i].setY(images[i].getY() - ofs * 1.3f);
            logos[i].setY(logoPosition(images[i], logos[i]));
        }
        // Dragging down stops moving the previous page once it reaches the top edge at Y 0.
        if (images[0].getY() > 0) {
            images[0].setY(0);
            logos[0].setY(logoPosition(images[0], logos[0]));
        }
    }

    /**
     * Cancelling still triggers onAnimationEnd, so the listener gets a page change judged from
     * wherever the middle page stopped.
     */
    public void stopAnimator() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public void up() {
        if (isAvailableToScroll()) {
            return;
        }
        // Does nothing unless a move started a drag; otherwise it ends the drag and snaps the
        // pages.
        stopScrolling();
        float start = images[1].getY();
        float end = 0;
        // With height 1000 and margin 10: a middle page below 600 snaps down to 1010, one above
        // -400 snaps up to -1010, and anything between returns to 0.
        if (start > getHeight() * 0.6f) {
            end = getHeight() + pageMargin;
        } else if (start < -getHeight() * 0.4f) {
            end = -getHeight() - pageMargin;
        } else {
            end = 0;
        }
        // Only the middle page's Y is animated; the other two are derived from it, so all three
        // stay one page plus margin apart.
        animator = ValueAnimator.ofInt((int) start, (int) end);
        animator.setDuration(300);
        animator.addListener(animatorListener);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (Integer) animation.getAnimatedValue();
                images[0].setY(val - pageMargin - getHeight());
                images[1].setY(val);
                images[2].setY(val + pageMargin + getHeight());

                for (int i = 0; i < 3; ++i) {
                    logos[i].setY(logoPosition(images[i], logos[i]));
                }
            }
        });
        animator.start();
    }

    private SimpleAnimatorListener animatorListener = new SimpleAnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // Clears the finished animator's listeners; a new animator is built for each snap.
            animation.removeAllListeners();
            if (listener == null) {
                return;
            }

            if (images == null || images[1] == null) {
                listener.onPageChanged(0);
                return;
            }

            float curY = images[1].getY();
            // With height 1000 and gap 50: a Y above 950 reports -1, any negative Y reports 1, and
            // anything else reports 0. After a full snap, Y is exactly 1010, -1010 or 0.
            if (curY > getHeight() - changePageBack) {
                listener.onPageChanged(-1);
            } else if (curY < 0) {
                listener.onPageChanged(1);
            } else {
                listener.onPageChanged(0);
            }
        }
    };
}
